/*
 * RecyclerView adapter drawing one card per recommended channel. Each bind loads the first image
 * URL as the icon, sets the name and the benefit text in its parsed colour, and paints a faint
 * rounded two-colour gradient behind the card. It also wires a debounced click on the card
 * container to the optional listener and logs an exposure event with sourceType. setChannels swaps
 * the whole list and redraws every row.
 */
package com.weltetia.global.bundles.category.view;

import app.category.tracking.MtaUtilsProvider;
import app.ui.common.ColorParser;
import app.ui.common.DebouncedClickListener;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.category.core.model.LibCategoryRecChannel;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.bundles.category.feature.R;
import com.weltetia.global.bundles.category.fragment.JDCategoryFragment;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LibCategoryRecChannel> channels;
    private Context context;
    private OnChannelClickListener listener;
    private int sourceType;

    public ChannelAdapter(Context context ,int sourceType) {
        this.context = context;
        this.sourceType = sourceType;
    }

    public void setOnChannelClickListener(OnChannelClickListener listener){
        this.listener = listener;
    }

    /**
     * Keeps the caller's list rather than a copy; null shows zero rows.
     */
    public void setChannels(List<LibCategoryRecChannel> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final LibCategoryRecChannel channel = channels.get(position);
        // The cast holds because onCreateViewHolder only builds ChannelViewHolder.
        final ChannelViewHolder channelViewHolder = (ChannelViewHolder)holder;
        // A null or empty picUrl yields an empty URL, and any entries after the first are ignored.
        String url = channel.getPicUrl() == null || channel.getPicUrl().isEmpty() ? "" : channel.getPicUrl().get(0);
        JDImageUtils.displayImage(url,channelViewHolder.iconView);
        channelViewHolder.titleView.setText(channel.getChannelName());
        channelViewHolder.benefitView.setText(channel.getBenefit());
        // ColorParser turns a null, empty or unparsable text colour into white instead of
        // throwing.
        channelViewHolder.benefitView.setTextColor(ColorParser.parseColor(channel.getText()));
        //动态背景色
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Alpha runs from 0 to 255, so 10 leaves the gradient roughly 4% opaque.
        gradientDrawable.setAlpha(10);
        // The no-argument GradientDrawable runs top to bottom, so max is the top colour and min
        // the bottom, and either one falls back to white if it can't be parsed.
        gradientDrawable.setColors(new int[]{ColorParser.parseColor(channel.getMax()),ColorParser.parseColor(channel.getMin())});
        // 8 dp converted to pixels for the current screen density.
        gradientDrawable.setCornerRadius(DPIUtil.dip2px(8));
        channelViewHolder.container.setBackground(gradientDrawable);

        // Only the container is clickable here, and it is passed to the listener as the clicked
        // view; a new listener on each bind restarts the 1000 ms debounce.
        channelViewHolder.container.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onClick(channel, position, channelViewHolder.container);
                }
            }
        });
        //埋点
        MtaUtilsProvider.getInstance().trackChannelExpose(context, JDCategoryFragment.class, sourceType, position, channel);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.t,parent,false);
        return new ChannelViewHolder(view);
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder{

        private TextView titleView;
        private TextView benefitView;
        private SimpleDraweeView iconView;
        private View container;

        public ChannelViewHolder(@NonNull View channelItemView) {
            super(channelItemView);
            iconView = channelItemView.findViewById(R.id.a8);
            titleView = channelItemView.findViewById(R.id.ah);
            benefitView = channelItemView.findViewById(R.id.af);
            container = channelItemView.findViewById(R.id.a3);
        }
    }

    public interface OnChannelClickListener{
        void onClick(LibCategoryRecChannel channel,int position,View view);
    }
}
