/*
 * Implements ContentPagesCache on one greenDAO DaoSession: a page is one ContentPageModel row
 * (keyed by its name), its sections ContentModel rows and their fields ContentBlockModel rows,
 * each with its position. Saving pages replaces the stored pages of the same names and keeps the
 * others; a page reads back with its sections and fields in the saved order, each section's index
 * being its position.
 */
package ch.pelsanix.trails.logic.contentpages;

import app.content.ContentBlockModel;
import app.content.ContentModel;
import app.content.ContentPageModel;
import app.database.DaoSession;
import app.routes.ContentPageField;
import app.routes.ContentPageResponse;
import app.routes.ContentPageSection;

import ch.pelsanix.trails.persistence.greendao.ContentBlockModelDao;
import ch.pelsanix.trails.persistence.greendao.ContentModelDao;

import java.util.ArrayList;
import java.util.List;

import localization.LocalizedText;

public class LocalContentPagesCache implements ContentPagesCache {

    /**
     * This is the single session used by every read and write, and savePages runs all of its work
     * inside one of this session's transactions.
     */
    private final DaoSession daoSession;

    public LocalContentPagesCache(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * The stored page of that name, or null.
     */
    @Override
    public ContentPageResponse getPage(String name) {
        // The page row is looked up by its primary key, the name. When the name is unknown, the
        // method returns null before it runs any section query.
        ContentPageModel pageModel = daoSession.getContentPageDao().load(name);
        if (pageModel == null) {
            return null;
        }

        ContentPageResponse page = new ContentPageResponse();
        page.setId(pageModel.getId());
        page.setTitle(pageModel.getTitle());

        List<ContentPageSection> sections = new ArrayList<>();
        // Sections come back in ascending position order. A page saved with no sections reads back
        // with an empty list rather than null.
        for (ContentModel sectionModel : findSections(name)) {
            ContentPageSection section = new ContentPageSection();
            section.setId(sectionModel.getSectionId());
            section.setTitle(sectionModel.getTitle());
            section.setType(sectionModel.getType());
            // The index is the stored position, which savePage sets to the section's list index,
            // so three saved sections read back with indexes 0, 1 and 2.
            section.setIndex(sectionModel.getPosition());

            List<ContentPageField> fields = new ArrayList<>();
            // Fields are found through the section's database row id, not through the section id
            // that came in the response.
            for (ContentBlockModel fieldModel : findFields(sectionModel.getId())) {
                ContentPageField field = new ContentPageField();
                field.setId(fieldModel.getFieldId());
                field.setType(fieldModel.getType());
                field.setValue(fieldModel.getValue());
                // All four language keys are always put, and a language stored as null is passed
                // on as null.
                field.setText(new LocalizedText()
                        .put("de", fieldModel.getTextDe())
                        .put("en", fieldModel.getTextEn())
                        .put("fr", fieldModel.getTextFr())
                        .put("it", fieldModel.getTextIt()));
                fields.add(field);
            }
            section.setFields(fields);
            sections.add(section);
        }
        page.setSections(sections);
        return page;
    }

    @Override
    public void savePages(final List<ContentPageResponse> pages) {
        // runInTx commits only if the whole lambda finishes, so an exception in any page rolls
        // back the entire batch.
        daoSession.runInTx(() -> {
            for (ContentPageResponse page : pages) {
                // Old rows for this key are removed first, so saving a page again replaces it and
                // the plain inserts in savePage do not clash with an existing row. If a name
                // appears twice in one list, the later entry is the one kept.
                deletePage(page.getId());
                savePage(page);
            }
        });
    }

    private void savePage(ContentPageResponse page) {
        // The page row is written even when sections is null, and such a page reads back with no
        // sections.
        daoSession.getContentPageDao().insert(new ContentPageModel(page.getId(), page.getTitle()));
        if (page.getSections() == null) {
            return;
        }

        for (int i = 0; i < page.getSections().size(); i++) {
            ContentPageSection section = page.getSections().get(i);
            // A null row id lets the database assign the key, and i stores the section's place in
            // the list.
            ContentModel sectionModel = new ContentModel(null, page.getId(), section.getId(), section.getName(),
                    section.getType(), i);
            // The row id that insert returns is the foreign key under which this section's fields
            // are stored.
            long sectionRowId = daoSession.getContentDao().insert(sectionModel);
            if (section.getFields() == null) {
                continue;
            }

            for (int j = 0; j < section.getFields().size(); j++) {
                ContentPageField field = section.getFields().get(j);
                LocalizedText text = field.getText();
                // j records the field's place in the list, and a null text stores null for all
                // four language columns.
                daoSession.getContentBlockDao().insert(new ContentBlockModel(null, sectionRowId, field.getTitle(),
                        field.getKey(), field.getNote(),
                        text != null ? text.getExact("de") : null,
                        text != null ? text.getExact("fr") : null,
                        text != null ? text.getExact("it") : null,
                        text != null ? text.getExact("en") : null,
                        j));
            }
        }
    }

    /**
     * Children are deleted first, the fields of each section, then the sections, then the page
     * row. A name with nothing stored deletes nothing and raises no error.
     */
    private void deletePage(String name) {
        List<ContentModel> sections = findSections(name);
        for (ContentModel section : sections) {
            daoSession.getContentBlockDao().deleteInTx(findFields(section.getId()));
        }
        daoSession.getContentDao().deleteInTx(sections);
        daoSession.getContentPageDao().deleteByKey(name);
    }

    /**
     * The ascending order by position is what keeps sections in their saved order on read and
     * matters for nothing else.
     */
    private List<ContentModel> findSections(String pageName) {
        return daoSession.getContentDao().queryBuilder()
                .where(ContentModelDao.Properties.PageId.eq(pageName))
                .orderAsc(ContentModelDao.Properties.Position)
                .list();
    }

    /**
     * The key is the section's database row id, as returned by insert in savePage.
     */
    private List<ContentBlockModel> findFields(long sectionRowId) {
        return daoSession.getContentBlockDao().queryBuilder()
                .where(ContentBlockModelDao.Properties.ContentId.eq(sectionRowId))
                .orderAsc(ContentBlockModelDao.Properties.Position)
                .list();
    }
}
