/*
 * The server's answer to "trails since a date" and the content of initial_trails_data.zip: the
 * trail locations (under "trails") with their trails, the activity categories and the
 * responsibles of activities.
 */
package dto;

import java.util.Collections;
import java.util.List;

public class TrailsResponse {

    private List<RunSummaryDto> trails;
    private List<SectionDto> categories;
    private List<TagDto> responsibles;

    public List<RunSummaryDto> getTrails() {
        return trails != null ? trails : Collections.emptyList();
    }

    public List<SectionDto> getCategories() {
        return categories;
    }

    public List<TagDto> getResponsibles() {
        return responsibles;
    }
}
