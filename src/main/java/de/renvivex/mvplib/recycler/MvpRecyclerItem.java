package de.renvivex.mvplib.recycler;

import androidx.databinding.BaseObservable;

/**
 * One item of a data-bound list: the layout that shows it, bound to the item (which its binding
 * observes), and how many of the list's columns it takes.
 */
public abstract class MvpRecyclerItem extends BaseObservable {

    public abstract int getLayoutId();

    public abstract int getSpanSize();
}
