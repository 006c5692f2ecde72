/*
 * A vertical LinearLayout that holds visibleItems child views from the adapter, with currentItem
 * in the middle slot. setCurrentItem wraps the index by the item count, tells the changing
 * listeners and rebuilds the children through showItems. scroll animates a float from 0 to
 * itemsToScroll and moves currentItem by whole-item steps through setCurrentItem, between the
 * scrolling start and finish callbacks. There is no pixel offset, so items jump from one slot to
 * the next.
 */
package spin.towin.xxvi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A slot wheel: shows visibleItems item views from its adapter with the current item in the
 * middle, and scrolls by whole items. It is moved only through its own members.
 */
public class Activity_WheelView extends LinearLayout {

    public interface OnWheelChangedListener {
        void onChanged(Activity_WheelView wheel, int oldValue, int newValue);
    }

    public interface OnWheelScrollListener {
        void onScrollingStarted(Activity_WheelView wheel);

        void onScrollingFinished(Activity_WheelView wheel);
    }

    /** Marks the views that stand past the ends. */
    private static final Object EMPTY = new Object();

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private Activity_WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    /**
     * With 5 visible items the current item sits in slot 2.
     */
    private int visibleItems = 5;
    private boolean isCyclic = false;

    public Activity_WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setViewAdapter(Activity_WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** An index outside the item range wraps around. */
    public void setCurrentItem(int index) {
        // Needs an adapter with at least one item, because the count is the modulus. With a count
        // of 10, index -3 gives (-3 % 10 + 10) % 10 = 7, and index 23 gives 3.
        int count = viewAdapter.getItemsCount();
        index = (index % count + count) % count;
        // Setting the same index calls no listeners and does not rebuild the children.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
            showItems();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        showItems();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        showItems();
    }

    /** Moves the items by itemsToScroll positions over time ms, slowing toward the end. */
    public void scroll(int itemsToScroll, int time) {
        final Activity_WheelView wheel = this;
        ValueAnimator animator = ValueAnimator.ofFloat(0, itemsToScroll);
        animator.setDuration(time);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Each animator keeps its own count. Every update applies only the change since the
            // last one: rounded values 0, 1, 1, 3 move the wheel by 1, then 0, then 2. The final
            // value equals itemsToScroll, so the moves add up to it, and the deceleration makes
            // the later steps smaller.
            private int scrolled = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int items = Math.round((Float) animation.getAnimatedValue());
                // Goes through the wrap in setCurrentItem, so a long scroll runs round the items.
                // Setting currentItem from outside during a scroll moves the base the remaining
                // steps add to.
                setCurrentItem(currentItem + items - scrolled);
                scrolled = items;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(wheel);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(wheel);
                }
            }
        });
        animator.start();
    }

    private void showItems() {
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        for (int i = 0; i < visibleItems; i++) {
            // Slots are laid out around the current item: with 5 visible items and currentItem 0,
            // the indices are -2 to 2.
            int index = currentItem - visibleItems / 2 + i;
            // A cyclic wheel wraps indices past the ends, so no slot is empty; otherwise -2 and -1
            // in that example get filler views.
            boolean empty = !isCyclic && (index < 0 || index >= count);
            View child = i < getChildCount() ? getChildAt(i) : null;
            // The existing child is offered for reuse only if its filler tag matches the kind of
            // view this slot needs.
            View convertView = child != null && (child.getTag() == EMPTY) == empty ? child : null;
            View item = empty ? viewAdapter.getEmptyItem(convertView, this) : viewAdapter.getItem((index % count + count) % count, convertView, this);
            // The adapter may return null; then the offered view, or a new blank View, takes the
            // slot.
            if (item == null) {
                item = convertView != null ? convertView : new View(getContext());
            }
            if (empty) {
                item.setTag(EMPTY);
            }
            // A child is swapped out only when the slot's view actually changed, so reused views
            // stay in place.
            if (item != child) {
                if (child != null) {
                    removeViewAt(i);
                }
                addView(item, i);
            }
        }
        // Drops any extra children left over after visibleItems was lowered.
        if (getChildCount() > visibleItems) {
            removeViews(visibleItems, getChildCount() - visibleItems);
        }
    }
}
