package pagemodel;

/**
 * One block of a content page: an image URL, a title, a description and a link, each null when the
 * page has none.
 */
public class ContentPageBlock {

    private String image;
    private CharSequence title;
    private CharSequence description;
    private String link;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getDescription() {
        return description;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
