package posts;

/**
 * One blog post: its id, title, full description, short description and cover image URL. The feed
 * entry shows the short description where other lists show a date.
 */
public class BlogPostViewModel {

    private final String id;
    private final String title;
    private final String description;
    private final String titleShort;
    private final String image;

    public BlogPostViewModel(String id, String title, String description, String titleShort, String image) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.titleShort = titleShort;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return description;
    }

    public String getFormattedPublicationDate() {
        return titleShort;
    }

    public String getImage() {
        return image;
    }

    public String getCoverImage() {
        return image;
    }

    public String getImageUrl() {
        return image;
    }
}
