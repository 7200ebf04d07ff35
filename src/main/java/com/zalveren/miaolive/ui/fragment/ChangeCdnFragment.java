/*
 * Bottom list of stream lines to choose from. Each row shows a line's name with its host in
 * parentheses. A tap asks the shared BaseSocket to move the user from the userIdx argument to that
 * line's id, closes the dialog and calls the listener. The close text dismisses without changing
 * anything. The list is always the fixed defaultCdnLines.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.net.BaseSocket;

import java.util.ArrayList;
import java.util.List;

public class ChangeCdnFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Ids are passed to changeCDNLine unchanged; for example, tapping the second row sends 5. The
     * last two entries show the same text and differ only in id (11 and 12).
     */
    private final List<CdnLine> defaultCdnLines = new ArrayList<CdnLine>() {
        {
            add(new CdnLine(2, "网宿", "cdn-a.example"));
            add(new CdnLine(5, "七牛", "cdn-b.example"));
            add(new CdnLine(8, "白山", "cdn-c.example"));
            add(new CdnLine(9, "新网宿", "cdn-d.example"));
            add(new CdnLine(10, "新七牛", "cdn-b.example"));
            add(new CdnLine(11, "候补", "候补"));
            add(new CdnLine(12, "候补", "候补"));
        }
    };
    private int userIdx;
    private List<CdnLine> cdnLines;

    private OnCdnChangedListener listener;

    public void setListener(OnCdnChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.change_cdn, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        configureWindow(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        cdnLines = defaultCdnLines;

        Bundle arguments = getArguments();
        // Requires an arguments bundle. Bundle.getInt returns 0 when the userIdx key is missing.
        userIdx = arguments.getInt("userIdx");

        TextView closeText = view.findViewById(R.id.tv_close);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        closeText.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new DataListAdapter());

    }

    public class DataListAdapter extends RecyclerView.Adapter<CdnViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull CdnViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @NonNull
        @Override
        public CdnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.push_node_item, parent, false);
            return new CdnViewHolder(inflate);
        }

        @Override
        public int getItemCount() {
            return cdnLines.size();
        }

        private void bindItem(CdnViewHolder holder, int position) {
            CdnLine cdnLine = cdnLines.get(position);
            holder.title.setText(cdnLine.name + "(" + cdnLine.host + ")");
            // The order is: send the switch request, close the dialog, then call the listener. The
            // listener must be set before any row is tapped.
            holder.itemView.setOnClickListener(v -> {
                int id = cdnLine.id;
                BaseSocket.getInstance().changeCDNLine(userIdx, id);
                dismissAllowingStateLoss();
                listener.onCdnChanged();
            });
        }
    }

    private static class CdnViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        CdnViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.itemTv);
        }
    }

    /**
     * Only the id leaves this dialog; name and host are used for the row text alone.
     */
    private static class CdnLine {
        public int id;
        public String name;
        public String host;

        CdnLine(int id, String name, String host) {
            this.id = id;
            this.name = name;
            this.host = host;
        }
    }

    /**
     * Called right after changeCDNLine returns. Nothing here waits for the server to confirm the
     * switch.
     */
    public interface OnCdnChangedListener {
        void onCdnChanged();
    }
}
