/*
 * RecyclerView adapter that shows one logo per brand with a single view type. setBrands swaps the
 * list and redraws every row. Each bind loads the logo, wires a debounced click that reports the
 * brand, its position and the item view to the optional listener, and logs an exposure event
 * tagged with sourceType.
 */
package com.weltetia.global.bundles.category.view;

import app.category.tracking.MtaUtilsProvider;
import app.ui.common.DebouncedClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.category.core.model.LibCategoryBrands;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.bundles.category.feature.R;
import com.weltetia.global.bundles.category.fragment.JDCategoryFragment;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LibCategoryBrands> brands;
    private Context context;
    private OnBrandClickListener listener;
    private int sourceType;

    /**
     * sourceType is passed unchanged to every exposure event.
     */
    public BrandAdapter(Context context ,int sourceType) {
        this.context = context;
        this.sourceType = sourceType;
    }

    public void setOnBrandClickListener(OnBrandClickListener listener){
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy; null is allowed and shows zero items.
     */
    public void setBrands(List<LibCategoryBrands> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return brands == null ? 0 : brands.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Each bind, including rebinding a row scrolled back into view, ends by logging an
        // exposure event for that brand.
        final LibCategoryBrands brand = brands.get(position);
        // The cast holds because onCreateViewHolder only creates BrandViewHolder.
        BrandViewHolder brandViewHolder = (BrandViewHolder)holder;
        JDImageUtils.displayImage(brand.getLogo(),brandViewHolder.logoView);
        // A fresh listener is made on each bind, so the 1000 ms debounce restarts whenever the row
        // is rebound, and position is the value captured at bind time.
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (listener != null){
                    listener.onClick(brand,position,holder.itemView);
                }
            }
        });
        //埋点
        MtaUtilsProvider.getInstance().trackBrandExpose(context, JDCategoryFragment.class, sourceType, position, brand);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.s,parent,false);
        return new BrandViewHolder(view);
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder{

        private SimpleDraweeView logoView;

        public BrandViewHolder(@NonNull View brandItemView) {
            super(brandItemView);
            logoView = brandItemView.findViewById(R.id.a8);
        }
    }

    public interface OnBrandClickListener{
        void onClick(LibCategoryBrands brand,int position,View view);
    }
}
