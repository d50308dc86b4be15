/*
 * Declares the six views of the movie list screen. The constructor receives them by position and
 * stores each one under a field name that differs from its parameter name.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/** Binding for activity_movie_list; the fields carry the names MovieListActivity reads. */
public abstract class ActivityMovieListBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView noNetworkImage;

  @NonNull
  public final StkRecycleView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters map to the fields as follows: freshLayout to refreshLayout, ivMovieListBack to
   * backImage, ivNoData to noNetworkImage, rvMovieList to recyclerView and tvMovieListTitle to
   * titleText. Swapping two arguments of the same type would still compile but would wire the
   * wrong view.
   */
  public ActivityMovieListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, SmartRefreshLayout freshLayout, ImageView ivMovieListBack,
      ImageView ivNoData, StkRecycleView rvMovieList, TextView tvMovieListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.refreshLayout = freshLayout;
    this.backImage = ivMovieListBack;
    this.noNetworkImage = ivNoData;
    this.recyclerView = rvMovieList;
    this.titleText = tvMovieListTitle;
  }
}
