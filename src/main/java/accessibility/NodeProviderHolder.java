/*
 * Adapts a holder object to Android's AccessibilityNodeProvider. The bridge classes receive the
 * framework's queries, forward each one to the holder's find and perform methods, and convert any
 * NodeInfoWrapper results with toAccessibilityNodeInfo. The no-argument constructor builds a
 * FocusNodeProvider around the holder, so the two point at each other. The other constructor
 * stores whatever object it is given, and getProvider returns that object. The base find methods
 * return null and performVirtualAction returns false, so unless they are overridden every query
 * reports no node and every action reports not handled.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;

public class NodeProviderHolder {

    private final Object mNodeProvider;

    public NodeProviderHolder() {
        // The provider keeps this back-reference, and every later query it receives is routed to
        // this holder's methods.
        mNodeProvider = new FocusNodeProvider(this);
    }

    /**
     * There is no type check: the object is returned unchanged by getProvider, and none of the
     * holder's own methods use it.
     */
    public NodeProviderHolder(Object nodeProvider) {
        mNodeProvider = nodeProvider;
    }

    public NodeInfoWrapper findVirtualView(int virtualViewId) {
        return null;
    }

    public List<NodeInfoWrapper> findVirtualViewsByText(String text, int virtualViewId) {
        return null;
    }

    public NodeInfoWrapper findFocusedVirtualView(int focus) {
        return null;
    }

    public boolean performVirtualAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public Object getProvider() {
        return mNodeProvider;
    }

    static class ProviderBridge extends AccessibilityNodeProvider {
        final NodeProviderHolder owner;

        ProviderBridge(NodeProviderHolder owner) {
            this.owner = owner;
        }

        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            NodeInfoWrapper node = owner.findVirtualView(virtualViewId);
            return node == null ? null : node.toAccessibilityNodeInfo();
        }

        @Override
        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
            return owner.performVirtualAction(virtualViewId, action, arguments);
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(
                String text, int virtualViewId) {
            List<NodeInfoWrapper> nodes = owner.findVirtualViewsByText(text, virtualViewId);
            // A null list from the holder is passed on as null rather than turned into an empty
            // list.
            if (nodes == null) {
                return null;
            }
            List<AccessibilityNodeInfo> result = new ArrayList<>();
            int nodeCount = nodes.size();
            for (int i = 0; i < nodeCount; i++) {
                result.add(nodes.get(i).toAccessibilityNodeInfo());
            }
            return result;
        }
    }

    static class FocusNodeProvider extends ProviderBridge {

        FocusNodeProvider(NodeProviderHolder owner) {
            super(owner);
        }

        @Override
        public AccessibilityNodeInfo findFocus(int focus) {
            NodeInfoWrapper node = owner.findFocusedVirtualView(focus);
            return (node == null) ? null : node.toAccessibilityNodeInfo();
        }
    }
}
