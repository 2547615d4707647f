/*
 * Shows parking lots as expandable groups, each with its lanes as child rows, in an
 * ExpandableListView. The list view asks for counts and items through the group and child methods,
 * then calls getGroupView and getChildView to fill rows. These reuse recycled rows through a
 * holder stored in the view tag. Both row types also toggle a divider so that it marks where an
 * expanded lot's lanes end.
 */
package com.valvator.androidmpos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.model.response.defaults.LocationParent;
import com.valvator.androidmpos.model.response.syncupdate.Lane;

import java.util.List;

/**
 * Reads straight from the LocationParent list it was given, so each callback sees that list's
 * current contents.
 */
public class LocationListAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, not copied; changes to it appear after the list view
     * refreshes.
     */
    private List<LocationParent> parents;

    public LocationListAdapter(Context context, List<LocationParent> parents) {
        inflater = LayoutInflater.from(context);
        this.parents = parents;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A group whose lane list is null counts as having no children, so the list view never
        // asks for a child of it here.
        return parents.get(groupPosition).getLane().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false: the same id can point
        // at a different lane after the data changes.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null lane list counts as zero children instead of throwing.
        if (parents.get(groupPosition).getLane() != null)
            return parents.get(groupPosition).getLane().size();
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final Lane child = (Lane) getChild(groupPosition, childPosition);
        ChildViewHolder childViewHolder;
        // A new row is inflated and its holder stored in the tag only when there is nothing to
        // recycle; recycled rows reuse their cached views.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_child_layout, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        childViewHolder.getTvChild().setText(child.getLaneName());
        // Only the last lane gets a visible divider. For example, with 3 lanes the child at
        // position 2 gives 2 + 1 == 3, so it is visible, while positions 0 and 1 stay invisible.
        if (getChildrenCount(groupPosition) == childPosition + 1) {
            // Visibility is set in both branches because a recycled row may still carry the state
            // of its previous position.
            childViewHolder.getDivider_child().setVisibility(View.VISIBLE);
        } else {
            childViewHolder.getDivider_child().setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parents.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return parents.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        LocationParent locationParent = (LocationParent) getGroup(groupPosition);
        ParentViewHolder parentViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_group_layout, null);
            parentViewHolder = new ParentViewHolder(convertView);
            convertView.setTag(parentViewHolder);
        } else {
            parentViewHolder = (ParentViewHolder) convertView.getTag();
        }
        parentViewHolder.getTvGroup().setText(locationParent.getParkingLot().getLot_name());

        // The second parameter is what ExpandableListView passes as the group's expanded state.
        // The group divider shows only when the lot has at least one lane and is expanded; a lot
        // with no lanes never shows it.
        if (locationParent.getLane() != null && locationParent.getLane().size() > 0) {
            if (isLastChild) {
                parentViewHolder.getDivider_group().setVisibility(View.VISIBLE);
            } else {
                parentViewHolder.getDivider_group().setVisibility(View.INVISIBLE);
            }
        } else {
            parentViewHolder.getDivider_group().setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Caches the group row's title and divider, so findViewById runs once per inflated row rather
     * than on every bind.
     */
    public static class ParentViewHolder {
        private final TextView tvGroup;
        private final LinearLayout divider_group;

        public ParentViewHolder(View rowView) {
            tvGroup = (TextView) rowView.findViewById(R.id.tvGroup);
            divider_group = (LinearLayout) rowView.findViewById(R.id.divider_group);
        }

        public TextView getTvGroup() {
            return tvGroup;
        }

        public LinearLayout getDivider_group() {
            return divider_group;
        }
    }

    /**
     * Child-row counterpart of ParentViewHolder, holding the lane name text and its divider.
     */
    public static class ChildViewHolder {
        private final LinearLayout divider_child;
        private final TextView tvChild;

        public ChildViewHolder(View rowView) {
            divider_child = (LinearLayout) rowView.findViewById(R.id.divider_child);
            tvChild = (TextView) rowView.findViewById(R.id.tvChild);
        }

        public TextView getTvChild() {
            return tvChild;
        }

        public LinearLayout getDivider_child() {
            return divider_child;
        }
    }
}
