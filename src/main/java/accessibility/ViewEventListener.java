/*
 * Defines a single callback that receives the sending view and an event-argument object. The
 * nested subclasses add no members, so only their type and the shared extras bundle tell events
 * apart.
 */
package accessibility;

import android.os.Bundle;
import android.view.View;

public interface ViewEventListener {

    abstract class EventArgs {

        private static final Bundle EMPTY_BUNDLE = new Bundle();

        Bundle extras;

        public void setExtras(Bundle extras) {
            this.extras = extras;
        }
    }

    final class ClickEventArgs extends EventArgs {

    }

    final class LongClickEventArgs extends EventArgs {

    }

    final class ScrollEventArgs extends EventArgs {

    }

    final class TouchEventArgs extends EventArgs {

    }

    final class DragEventArgs extends EventArgs {

    }

    final class HoverEventArgs extends EventArgs {

    }

    final class KeyEventArgs extends EventArgs {

    }

    boolean onViewEvent(View sender, EventArgs args);
}
