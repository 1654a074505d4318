/*
 * Fills each team-member row of the paged list: the avatar through showImage, the name as the
 * title, the phone and join time on two lines of the sub text, and the team size in the amount
 * field.
 */
package com.xy.zmk.ui.team;

import com.xy.zmk.models.bybirds.team.TeamBean;
import com.xy.zmk.ui.weight.MoreListAdapter;

import java.util.List;

/**
 * 我的团队
 */
public class TeamAdapter extends MoreListAdapter<TeamBean> {

    public TeamAdapter(List<TeamBean> items, boolean hasMore) {
        super(items, hasMore);
    }

    @Override
    protected void bind(ViewHolder holder, TeamBean item) {
        holder.showImage(item.getAvatar());
        holder.title.setText(item.getName());
        holder.sub.setText(item.getPhone() + "\n加入于 " + item.getRegister_time());
        holder.amount.setText("团队 " + item.getTeam_num() + " 人");
    }
}
