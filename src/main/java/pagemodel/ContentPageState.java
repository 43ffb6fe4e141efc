package pagemodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.List;

/**
 * What a content page screen shows: loading until the page's first answer arrives, then its blocks.
 */
public class ContentPageState {

    private final ObservableBoolean loading = new ObservableBoolean(true);
    private final ObservableField<List<ContentPageBlock>> blocks = new ObservableField<>();

    public ObservableBoolean isLoading() {
        return loading;
    }

    public ObservableField<List<ContentPageBlock>> getBlocks() {
        return blocks;
    }
}
