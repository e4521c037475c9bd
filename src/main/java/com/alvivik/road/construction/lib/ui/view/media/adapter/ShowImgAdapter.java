/*
 * A read-only image grid adapter built on BaseAdapter. It shows at most showImgCount beans and
 * loads each http URL with Picasso into a cell from road_item_show_picture. When a width is given,
 * every cell is sized to that many dp. Taps on a cell's selection overlay report its position to
 * OnClickItemListener.
 */
package com.alvivik.road.construction.lib.ui.view.media.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.squareup.picasso.Picasso;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ShowImgAdapter extends BaseAdapter<ImageBean> {

    private List<ImageBean> imageBeanList;
    private OnClickItemListener onClickItemListener;
    private Context mContext;
    /**
     * A cap of 0 from either constructor becomes 5.
     */
    private int showImgCount;
    /**
     * Cell size in dp; stays 0 with the three-argument constructor, which skips resizing.
     */
    private int width;

    public ShowImgAdapter(Context context, List<ImageBean> imageBeanList, int picCount) {
        super(context, imageBeanList);
        this.mContext = context;
        this.imageBeanList = imageBeanList;
        this.showImgCount = picCount == 0 ? 5 : picCount;
    }

     public ShowImgAdapter(Context context, List<ImageBean> imageBeanList, int picCount, int width) {
         super(context, imageBeanList);
        this.mContext = context;
        this.imageBeanList = imageBeanList;
        this.showImgCount = picCount == 0 ? 5 : picCount;
        this.width=width;
    }



    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_show_picture;
     }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        final ImageBean imageBean = imageBeanList.get(position);
        ImageView image = (ImageView) holder.getView(R.id.image);
        ImageView image_select=(ImageView) holder.getView(R.id.image_select);
        // This one LayoutParams object is given to both the image and the overlay below, so they
        // share its size and its rules.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
        // When a width is given, the same dp size is applied to both the image and its selection
        // overlay; with the three-argument constructor the layout's own size is kept.
        if (width > 0) {
            layoutParams.width= DisplayUtil.dpTopx(width);
            layoutParams.height= DisplayUtil.dpTopx(width);
            image.setLayoutParams(layoutParams);
            image_select.setLayoutParams(layoutParams);
        }
        if (imageBean != null) {

            // Only values starting with "http" are loaded; for anything else nothing is requested,
            // and the view keeps whatever drawable it already holds.
            if(!AppUtil.isEmpty(imageBean.getImgUrl()) &&  imageBean.getImgUrl().startsWith("http")) {
                Picasso.with(mContext).
                        load(imageBean.getImgUrl())
                        .error(R.drawable.icon_default)
                        .placeholder(R.drawable.icon_default)
                        .into(image);

            }


            // The click is bound only for a non-null bean, so a null bean's cell may keep a
            // listener from an earlier bind.
            holder.getView(R.id.image_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickItemListener != null) {
                        onClickItemListener.onClickPicture(position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Returns the smaller of the list size and the cap, e.g. 12 beans with a cap of 10 show
        // 10.
        if (imageBeanList.size() <= showImgCount) {
            return imageBeanList.size();
        } else {
            return showImgCount;
        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {

        void onClickPicture(int position);
    }
}
