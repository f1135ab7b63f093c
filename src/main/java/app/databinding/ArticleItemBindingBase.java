/*
 * Declares the binding surface for an article list row: the image and title views from
 * construction, plus the bound article and click listener in protected fields. Subclasses
 * implement both setters, and the getters return only what those setters stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.news.base.network.pojo.ArticleDTO;

public abstract class ArticleItemBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleView;
    protected ArticleDTO article;
    protected View.OnClickListener clickListener;
    public static final int DEFAULT_INDEX = 0;
    public ArticleItemBindingBase(Object bindingComponent, View root, int count, ImageView imageView,
                                  TextView titleView) {
        super(bindingComponent, root, count);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setArticle(ArticleDTO article);
    public abstract void setClickListener(View.OnClickListener clickListener);

    public ArticleDTO getArticle() {
        return article;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
