/*
 * Empty marker emitted once per tap; it carries no data.
 */
package app.view.clicks;

public class ClickEvent {
}
