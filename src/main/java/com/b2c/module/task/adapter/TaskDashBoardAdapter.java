/*
 * Shows one dashboard card per task category, each with a label, a task count and a colored icon,
 * and opens TaskActivity for the tapped category. The category comes from the task type in
 * TaskAggregatorData, which is mapped through TaskOptionMenuEnum to choose the colors and icons.
 * ButterKnife binds the row views in the ViewHolder constructor, and each row is read from
 * mTaskAggregatorDatas by position.
 */
package com.b2c.module.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.common.dialogOptions.TaskOptionMenuEnum;
import com.b2c.constant.AppConstants;
import com.b2c.model.MoM.TaskAggregatorData;
import com.b2c.module.task.TaskActivity;
import com.b2c.util.FontCache;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TaskDashBoardAdapter extends RecyclerView.Adapter<TaskDashBoardAdapter.ViewHolder> implements AppConstants {

    private ArrayList<TaskAggregatorData> mTaskAggregatorDatas;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public TaskDashBoardAdapter(Context context, ArrayList<TaskAggregatorData> taskAggregatorDatas) {
        mContext = context;
        mTaskAggregatorDatas = taskAggregatorDatas;
        // The inflater is created once from the constructor context and reused for every row.
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.row_item_task_count, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mTaskAggregatorDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mTaskAggregatorDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        ConstraintLayout root;
        @BindView(R.id.image_task)
        CircleImageView imageTask;
        @BindView(R.id.text_task_label)
        TextView textTaskLabel;
        @BindView(R.id.text_task_count)
        TextView textTaskCount;
        @BindView(R.id.text_icon_task)
        TextView textIconTask;
        @BindView(R.id.image_task_icon)
        ImageView imageTaskIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(TaskAggregatorData taskAggregatorData) {
            // The label comes from the task type text when present, but pending tasks always use
            // the enum's own name instead.
            if (!TextUtils.isEmpty(taskAggregatorData.getTaskTypeText())) {
                textTaskLabel.setText(taskAggregatorData.getTaskTypeText());
            }
            if (taskAggregatorData.getTaskType() == TaskOptionMenuEnum.PENDING_TASK.getValue()) {
                textTaskLabel.setText(TaskOptionMenuEnum.PENDING_TASK.getName());
            }
            // String.valueOf turns the count into text; passing the int directly would be treated
            // as a string resource id.
            textTaskCount.setText(String.valueOf(taskAggregatorData.getTaskCount()));
            TaskOptionMenuEnum taskOptionMenuEnum = TaskOptionMenuEnum.getEnumByValue(taskAggregatorData.getTaskType());

            // Each case sets a background color and shows either a font glyph or a drawable icon,
            // hiding the other view. Types not listed leave both views as the recycled row had
            // them.
            switch (taskOptionMenuEnum) {
                case TODAY:
                    imageTask.setImageResource(R.color.colorSunglow);
                    // The today card draws its icon as a character in the regular icon font,
                    // loaded through FontCache, rather than as a drawable.
                    textIconTask.setText(mContext.getString(R.string.clock_font));
                    textIconTask.setVisibility(View.VISIBLE);
                    imageTaskIcon.setVisibility(View.GONE);
                    textIconTask.setTypeface(FontCache.get(mContext, R.font.fa_regular_400));
                    break;
                case PENDING_TASK:
                    imageTask.setImageResource(R.color.colorRajah);
                    textIconTask.setVisibility(View.GONE);
                    imageTaskIcon.setVisibility(View.VISIBLE);
                    imageTaskIcon.setImageResource(R.drawable.ic_pending);
                    break;
                case COMPLETED:
                    imageTask.setImageResource(R.color.colorCornflowerBlue);
                    textIconTask.setVisibility(View.GONE);
                    imageTaskIcon.setVisibility(View.VISIBLE);
                    imageTaskIcon.setImageResource(R.drawable.ic_completed);
                    break;
                case ASSIGNED_BY_ME:
                    imageTask.setImageResource(R.color.colorLochinvar);
                    textIconTask.setVisibility(View.GONE);
                    imageTaskIcon.setVisibility(View.VISIBLE);
                    imageTaskIcon.setImageResource(R.drawable.ic_assigned_by_me);
                    break;

            }

        }

        @OnClick(R.id.root)
        void onItemTapped() {
            // The whole TaskAggregatorData is passed under the data key, so TaskActivity receives
            // the category together with its label and count.
            TaskAggregatorData taskAggregatorData = mTaskAggregatorDatas.get(getAdapterPosition());
            Intent intent = new Intent(mContext, TaskActivity.class);
            intent.putExtra("data", taskAggregatorData);
            mContext.startActivity(intent);
        }

    }


}
