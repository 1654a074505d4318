/*
 * Team page response: the shared page fields plus the member list, which stays null until the
 * setter assigns it.
 */
package com.xy.zmk.models.bybirds.team;

import com.xy.zmk.models.bybirds.home.ByPageRespBean;

import java.util.List;

/**
 * @Description: 我的团队 响应Bean
 */
public class TeamRespBean extends ByPageRespBean {

    private List<TeamBean> teamBeanList; //成员列表

    public List<TeamBean> getTeamBeanList() {
        return teamBeanList;
    }

    public void setTeamBeanList(List<TeamBean> teamBeanList) {
        this.teamBeanList = teamBeanList;
    }
}
