/*
 * Shows a row of images loaded by Glide, where the last entry behaves differently from the rest. A
 * click on the last image fires OnListener. A long press on any other image fires OnLongtener with
 * that image's position. Both go through the listener set by setListener, and refer swaps in the
 * list and redraws.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talrivel.dasheng.R;

import java.util.List;

public class RemoveAdapter extends RecyclerView.Adapter<RemoveAdapter.Remover> {
    /**
     * Holds the image sources passed to Glide.load; only the last entry reacts to a click.
     */
    private List<String> integerList;
    private Context context;
    private onListener listener;

    /*
    自定义点击事件
     */
    public void setListener(onListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Remover onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_remove, null, false);
        return new Remover(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Remover remover, final int position) {
        // Every entry, including the last, is loaded the same way.
        Glide.with(context).load(integerList.get(position)).into(remover.camera_image);
        remover.camera_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //只有点击最后一项时回调
                if (position == integerList.size() - 1) {
                    if (listener != null) {
                        listener.OnListener();
                    }
                }
            }
        });
        remover.camera_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long presses on the last entry are ignored; with 4 entries, positions 0 to 2
                // report and position 3 does nothing.
                if (position != integerList.size() - 1) {
                    if (listener != null) {
                        listener.OnLongtener(position);
                    }
                }
                // Returning false leaves the long press unconsumed, so a click can still follow on
                // release; on the last entry that click fires OnListener.
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return integerList.size();
    }

    /**
     * Replaces the list and redraws all rows; getItemCount and binding read it directly.
     */
    public void refer(List<String> integerList) {
        this.integerList = integerList;
        notifyDataSetChanged();
    }

    public class Remover extends RecyclerView.ViewHolder {
        ImageView camera_image;

        public Remover(View itemView) {
            super(itemView);
            camera_image = (ImageView) itemView.findViewById(R.id.camera_image);
        }
    }

    public interface onListener {
        void OnListener();
        void OnLongtener(int position);
    }
}
