/*
 * Stores synced content pages and returns the page for a language code.
 */
package ch.pelsanix.trails.logic.contentpages;

import app.routes.ContentPageResponse;

import java.util.List;

public interface ContentPagesCache {
  ContentPageResponse getPage(String lang);
  void savePages(List<ContentPageResponse> pages);
}
