/*
 * Adapter for the upload grid. Each cell shows either a loaded picture with a delete icon or an
 * "add picture" button, chosen by the bean's isShowPic flag (true means the add button). The list
 * belongs to the caller and is read live, and getItemCount caps the cells at picCount. Taps on the
 * picture, the add button and the delete icon go to one OnClickItemListener with the bound
 * position, and the caller changes the list itself and then notifies.
 */
package com.alvivik.road.construction.lib.ui.view.media.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.squareup.picasso.Picasso;
import com.superrecycleview.superlibrary.utils.DimenUtil;

import java.util.List;

public class AddImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ImageBean> imgBeanList;
    private Context context;
    /**
     * Most cells drawn, counting the add-button cell.
     */
    private int picCount;
    private OnClickItemListener onClickItemListener;
    // 最多上传图片的数量
    public static final int MAX_UPLOAD_IMAGE_COUNT = 5;
    // 列图片的数量
    public static final int COLUMN_IMAGE_COUNT = 4;


    public AddImgAdapter(Context context, List<ImageBean> imgBeanList, int picCount) {
        this.context = context;
        this.imgBeanList = imgBeanList;
        this.picCount = picCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView gives the item its default layout params
        // instead of the root's layout_ attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.road_item_add_picture, null);
        return new AddImageViewHolder(view);
    }

    /**
     * Returns the smaller of the list size and picCount, e.g. 6 beans with a cap of 5 give 5, so
     * the sixth bean, the add placeholder in FormActionAddLayout's list, is not drawn.
     */
    @Override
    public int getItemCount() {

        // 已选中图片的数量小于限制的数量
        if (imgBeanList.size() < picCount) {
            return imgBeanList.size();
        }else {
            return picCount;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // position is always below getItemCount, which never exceeds the list size.
        ImageBean imageBean = imgBeanList.get(position);
        final AddImageViewHolder imageViewHolder = (AddImageViewHolder) holder;

        // A null bean changes neither layout's visibility, so a recycled holder keeps whatever it
        // showed before.
        if (imageBean != null) {

            if (!imageBean.isShowPic()) {

                imageViewHolder.layoutShowPic.setVisibility(View.VISIBLE);
                imageViewHolder.layoutAddPic.setVisibility(View.GONE);
                //按固定尺寸加载图片
                Picasso.with(context).
                        load(imageBean.getImgUrl())
                        .error(R.drawable.icon_default)
                        .placeholder(R.drawable.icon_default)
                        .resize(DimenUtil.dip2px(context, 61), DimenUtil.dip2px(context, 61))
                        .into(imageViewHolder.image);

            } else {

                imageViewHolder.layoutShowPic.setVisibility(View.GONE);
                imageViewHolder.layoutAddPic.setVisibility(View.VISIBLE);

            }
        }

        // All three listeners are set again on every bind and capture that bind's position;
        // because callers refresh with notifyDataSetChanged, every cell is rebound and the
        // captured positions match the list again.
        imageViewHolder.layoutShowPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickPicture(position);
                }
            }
        });

        imageViewHolder.layoutAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickAddPicture();
                }
            }
        });

        // Reports the index only; the owner removes the bean, e.g. with
        // FormActionAddLayout.removePictureDataSetChanged.
        imageViewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onDeletePicture(position);
                }
            }
        });
    }

    /**
     * Holds both cell variants; onBindViewHolder toggles between them instead of using separate
     * view types.
     */
    public class AddImageViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        ImageView imgDelete; // 删除
        RelativeLayout layoutShowPic; // 展示图片
        RelativeLayout layoutAddPic; // 添加图片

        public AddImageViewHolder(View itemView) {
            super(itemView);

            layoutShowPic = (RelativeLayout) itemView.findViewById(R.id.layout_show_pic);
            layoutAddPic = (RelativeLayout) itemView.findViewById(R.id.layout_add_picture);
            image = (ImageView) itemView.findViewById(R.id.image);
            imgDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Implemented by the owner of the list, which performs the selection, addition or removal.
     */
    public interface OnClickItemListener {

        void onClickPicture(int position);
        void onClickAddPicture();
        void onDeletePicture(int position);
    }
}
