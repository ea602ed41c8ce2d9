/*
 * Builds its view in code: a title row above a container that takes the remaining height.
 * Subclasses supply the sessions and everything shown for each one. When there are sessions, a
 * ViewPager with a title strip shows one page per session, opens on the index from
 * findLastShownIndex, and reports each later selection to saveLastShownSession. Holders made by
 * the pager are tracked so that onDestroyView can unbind them all.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows a list of sessions as pages, one list of items a page, under a title. The page shown last
 * is shown again; with no sessions the content view is shown instead.
 */
public abstract class PagedListFragment extends BaseFragment {
    private final int titleId;
    /**
     * Holders the pager currently has. instantiateItem adds to it, destroyItem removes from it,
     * and onDestroyView clears it.
     */
    private final List<PageViewHolder> holders = new ArrayList<>();
    protected LayoutInflater inflater;
    protected ViewGroup container;
    protected View rootView;

    protected PagedListFragment(int titleId) {
        this.titleId = titleId;
    }

    /** The view shown when there are no sessions. */
    protected abstract View createContentView();

    protected abstract ListAdapter createAdapter(Object item);

    protected abstract PageViewHolder createViewHolder(ViewGroup parent, Object item);

    /** The index of the session shown last, or -1. */
    protected abstract int findLastShownIndex(List sessions);

    protected abstract String getSessionName(Object item);

    protected abstract List<?> loadSessions();

    protected abstract Date getSessionDate(Object item);

    protected abstract void saveLastShownSession(Object item);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        this.inflater = inflater;
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setText(this.titleId);
        title.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) DensityUtils.dpToPx(16f);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title);
        this.container = new FrameLayout(inflater.getContext());
        // Height 0 with weight 1 makes the container fill whatever height the title leaves.
        root.addView(this.container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        this.rootView = root;

        // Must not be null, since isEmpty is called on it. It is final so the adapter and the page
        // listener both index this same list.
        final List<?> sessions = loadSessions();
        if (sessions.isEmpty()) {
            View content = createContentView();
            // A content view that already has a parent is not added again, because a view can
            // belong to only one parent.
            if (content.getParent() == null) {
                this.container.addView(content);
            }
            return root;
        }
        ViewPager pager = new ViewPager(inflater.getContext());
        PagerTitleStrip strip = new PagerTitleStrip(inflater.getContext());
        ViewPager.LayoutParams stripParams = new ViewPager.LayoutParams();
        stripParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Wrap-content height with top gravity keeps the title strip as a band above the pages.
        stripParams.gravity = Gravity.TOP;
        pager.addView(strip, stripParams);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return sessions.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The pager's key object is the holder itself, so a view belongs to it only when
                // it is that holder's root.
                return ((PageViewHolder) object).root == view;
            }

            @Override
            public Object instantiateItem(ViewGroup pagerView, int position) {
                // Each call builds a new holder, so a page that scrolls back in gets a fresh view
                // and adapter.
                PageViewHolder holder = createViewHolder(pagerView, sessions.get(position));
                pagerView.addView(holder.root);
                holders.add(holder);
                return holder;
            }

            @Override
            public void destroyItem(ViewGroup pagerView, int position, Object object) {
                PageViewHolder holder = (PageViewHolder) object;
                // Unbound before its root leaves the pager, and dropped from holders so
                // onDestroyView does not unbind it a second time.
                holder.unbind();
                holders.remove(holder);
                pagerView.removeView(holder.root);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                Object item = sessions.get(position);
                // For example, a session named Home from two hours ago shows as "Home · 2 hours
                // ago" in English, with a middle dot as the separator.
                return getSessionName(item) + " \u00b7 "
                        + DateUtils.getRelativeTimeSpanString(getSessionDate(item).getTime());
            }
        });
        int index = findLastShownIndex(sessions);
        // With -1 the pager stays on the first session.
        if (index >= 0) {
            // False skips the scroll animation. The listener is added only afterwards, so this
            // opening jump is not saved as a new selection.
            pager.setCurrentItem(index, false);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                saveLastShownSession(sessions.get(position));
            }
        });
        this.container.addView(pager);
        return root;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroyView() {
        // Iterates over a copy, so an unbind that changes holders cannot disturb the loop.
        for (PageViewHolder holder : new ArrayList<>(this.holders)) {
            holder.unbind();
        }
        this.holders.clear();
        super.onDestroyView();
    }

    /** Opens the URL in the active tab. */
    protected final void openUrl(String url, NavigationSource source) {
        // Posts a NavigationRequest for another part of the app to handle; the fragment does not
        // navigate itself.
        EventDispatcher.post(new NavigationRequest(url, source));
    }

    protected final void close() {
        dismiss();
    }
}
