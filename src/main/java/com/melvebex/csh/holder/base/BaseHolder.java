/*
 * Base for view holders: the constructor builds the item view through createView and tags it with
 * the holder. setData stores a value and then passes it to bindData.
 */
package com.melvebex.csh.holder.base;

import android.content.Context;
import android.view.View;

import com.melvebex.csh.R;

/** 所有holder的基类 */
public abstract class BaseHolder<T> {
    public Context context;
    private View itemView;
    private T data;

    public BaseHolder(Context context) {
        this.context = context;
        // createView runs from this constructor, before subclass field initialisers, so it must
        // not rely on subclass fields.
        itemView = createView();
        // The tag under R.id.tag_holder lets code holding only the view get this holder back with
        // getTag.
        itemView.setTag(R.id.tag_holder, this);
    }

    protected abstract View createView();

    protected abstract void bindData(T data);

    public View getItemView() {
        return itemView;
    }

    public void setData(T data) {
        this.data = data;
        bindData(this.data);
    }

    public T getData() {
        return data;
    }
}
