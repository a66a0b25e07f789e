/*
 * Gives typed access to the two views of the cell_layout_room layout, roomCode and symbol, and the
 * static ways to obtain that access. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.cell_layout_room. The bind overloads wrap a view
 * that is already inflated, and the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package kr.co.talrera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.R;

/**
 * A cell that holds a text label for the room code and a LinearLayout container named symbol.
 */
public abstract class CellLayoutRoomBinding extends ViewDataBinding {
  @NonNull
  public final TextView roomCode;

  @NonNull
  public final LinearLayout symbol;

  /**
   * roomCode comes before symbol here because parameters are ordered by field name. A subclass
   * must pass the views in this order.
   */
  protected CellLayoutRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView roomCode, LinearLayout symbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roomCode = roomCode;
    this.symbol = symbol;
  }

  @NonNull
  public static CellLayoutRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellLayoutRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellLayoutRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ends in inflateInternal for R.layout.cell_layout_room and returns the binding created for
    // that layout.
    return ViewDataBinding.<CellLayoutRoomBinding>inflateInternal(inflater, R.layout.cell_layout_room, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CellLayoutRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned cell view is not attached to anything.
    return ViewDataBinding.<CellLayoutRoomBinding>inflateInternal(inflater, R.layout.cell_layout_room, null, false, component);
  }

  /**
   * Wraps a view already inflated from cell_layout_room, such as a recycled cell, instead of
   * inflating it again.
   */
  public static CellLayoutRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellLayoutRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellLayoutRoomBinding)bind(component, view, R.layout.cell_layout_room);
  }
}
