/*
 * Shows a row of plan tabs labelled from the word for "plan" plus a 1-based index, styling the tab
 * whose ProgramBean is selected and passing clicks to an optional listener. Selection state lives
 * in the beans; the adapter only reflects it, so callers change isSelect and then notify the
 * adapter.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.ProgramBean;

import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder> {

    Context context;
    List<ProgramBean> programBeanList;
    OnItemClickListener onItemClickListener;


    public ProgramAdapter(Context context, List<ProgramBean> programBeanList) {
        this.context = context;
        this.programBeanList = programBeanList;
    }


    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_* attributes from the XML are not
        // applied.
        return new ProgramViewHolder(LayoutInflater.from(context).inflate(R.layout.road_item_program, null, false));
    }

    @Override
    public void onBindViewHolder(ProgramViewHolder holder, final int position) {

        ProgramBean programBean = programBeanList.get(position);

        final TextView tvProgram = holder.tvProgram;
        // Labels follow list position, e.g. position 0 shows plan 1.
        tvProgram.setText("方案" + (position + 1));

        tvProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the position captured when the row was bound, with no null-safe
                    // fallback beyond skipping a missing listener.
                    onItemClickListener.onClick(v, position);
                }
            }
        });

        // Both branches set the background, colour and bold state, because a recycled holder would
        // otherwise keep the previous tab's style.
        if (programBean.isSelect()) {
            tvProgram.setBackground(context.getResources().getDrawable(R.drawable.ic_program_selected_shape));
            tvProgram.setTextColor(context.getResources().getColor(R.color.color_3386FE));
            tvProgram.getPaint().setFakeBoldText(true);
        } else {
            tvProgram.setBackground(context.getResources().getDrawable(R.drawable.ic_program_unselected_shape));
            tvProgram.setTextColor(context.getResources().getColor(R.color.text_color_9b9b9b));
            tvProgram.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public int getItemCount() {
        return programBeanList.size();
    }

    public class ProgramViewHolder extends RecyclerView.ViewHolder {
        TextView tvProgram;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            tvProgram = itemView.findViewById(R.id.tv_program);
        }
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
