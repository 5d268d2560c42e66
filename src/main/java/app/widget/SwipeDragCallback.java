/*
 * An ItemTouchHelper callback configured through its public fields: listeners for moves, swipes
 * and selection changes, an optional provider of direction flags, and switches for swiping and
 * long-press dragging. Without a provider, drag and swipe directions follow the layout manager's
 * type and orientation. While an item is being swiped it fades in proportion to how far it has
 * travelled.
 */
package app.widget;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeDragCallback extends ItemTouchHelper.Callback {
    public DragSwipeListener swipeListener;
    public SelectionChangeListener selectionListener;
    public SwipeFlagProvider movementProvider;
    public boolean swipeEnabled;
    public boolean longPressDragEnabled;

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // onSelectedChanged filters out the idle state, so the selection listener hears about it
        // only here, when the interaction ends.
        super.clearView(recyclerView, viewHolder);
        if (selectionListener != null) {
            selectionListener.onStateChanged(viewHolder, ItemTouchHelper.ACTION_STATE_IDLE);
        }
    }

    @Override
    public int getMovementFlags(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder) {

        // When a provider is set, its flags replace all of the layout-based rules below.
        if (movementProvider != null) {
            return makeMovementFlags(movementProvider.dragDirections(recyclerView, viewHolder),
                    movementProvider.swipeDirections(recyclerView, viewHolder));
        }

        // 检测布局管理器类型
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

        // GridLayoutManager is tested first because it extends LinearLayoutManager, which also
        // makes the cast valid for reading the orientation.
        if (lm instanceof GridLayoutManager) {
            LinearLayoutManager glm = (LinearLayoutManager) lm;
            // 网格布局默认允许所有方向
            if (glm.getOrientation() == RecyclerView.HORIZONTAL) {
                // 水平网格（如横向滚动的两列布局）
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
            } else {
                // 垂直网格（如纵向滚动的两列/多列布局）
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
            }
        } else if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            if (llm.getOrientation() == RecyclerView.HORIZONTAL) {
                // 横向线性布局（禁止上下拖动）
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
            } else {
                // 纵向线性布局（禁止左右拖动）
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
            }
        }
        // 默认禁止所有方向（安全兜底）
        return makeMovementFlags(0, 0);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public void onChildDraw(
            Canvas c,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            float dX,   // 水平方向的位移量（单位：px），常用于左右滑动操作
            float dY,   // 垂直方向的位移量（单位：px），常用于上下拖动操作
            int actionState,
            boolean isCurrentlyActive) {
        // 滑动删除
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            float alpha = 1.0f;
            // Layouts that are not linear keep full opacity while swiping.
            if (lm instanceof LinearLayoutManager) {
                // 线性布局根据方向计算滑动时的透明度
                LinearLayoutManager llm = (LinearLayoutManager) lm;
                if (llm.getOrientation() == RecyclerView.HORIZONTAL) {
                    alpha = 1f - Math.abs(dY) / viewHolder.itemView.getHeight();
                } else if (llm.getOrientation() == RecyclerView.VERTICAL) {
                    // For example, in a vertical list 1000 px wide, dX of 250 gives alpha 0.75,
                    // and a full-width swipe reaches 0.
                    alpha = 1f - Math.abs(dX) / viewHolder.itemView.getWidth();
                }
            }
            viewHolder.itemView.setAlpha(alpha);
        }
        // The base class still moves the item, whatever the action state.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder source,
            RecyclerView.ViewHolder target) {
        // Without a listener, every move is refused.
        if (swipeListener != null) {
            return swipeListener.onItemMove(source, target);
        }
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (selectionListener != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            selectionListener.onStateChanged(viewHolder, actionState);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (swipeListener != null) {
            // The swipe direction is ignored, and both directions go to onItemClear.
            swipeListener.onItemClear(viewHolder);
        }
    }
}
