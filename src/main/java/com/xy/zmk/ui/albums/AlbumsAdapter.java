/*
 * Binds a list of albums to RecyclerView rows showing cover, title and text, and opens
 * AlbumsDetailsActivity for a tapped row. Later pages are appended to the same list and the whole
 * view is redrawn.
 */
package com.xy.zmk.ui.albums;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xy.zmk.R;
import com.xy.zmk.models.bybirds.albums.Albums;

import java.util.List;

/**
 * 专辑列表，点击打开专辑详情
 */
public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.ViewHolder> {

    private final List<Albums> mValues;

    /**
     * 是否还有下一页由列表页的滑动加载判断，这里不用
     */
    public AlbumsAdapter(List<Albums> items, boolean hasNext) {
        // Keeps the caller's list itself, not a copy, so updateList also grows that list; items
        // must not be null because getItemCount calls size on it.
        mValues = items;
    }

    /**
     * 追加下一页；list 为 null 时没有新数据
     */
    public void updateList(List<Albums> list, boolean hasNext) {
        if (list != null) {
            mValues.addAll(list);
        }
        // Redraws every row even when nothing was added.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.albums_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Albums albums = mValues.get(position);
        final Context context = holder.itemView.getContext();
        // Rows are recycled, so every view is set again on each bind.
        Glide.with(context).load(albums.getCover()).into(holder.cover);
        holder.title.setText(albums.getTitle());
        holder.content.setText(albums.getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AlbumsDetailsActivity.class);
                // The id goes as a string extra under "id", so the details screen must read it
                // with getStringExtra.
                intent.putExtra("id", "" + albums.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up the three views once per inflated row, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView content;

        ViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.albums_cover);
            title = view.findViewById(R.id.albums_title);
            content = view.findViewById(R.id.albums_content);
        }
    }
}
