/*
 * Lists four stadium tabs. Each tab resolves its display title through AppStringManager.INSTANCE
 * while the enum class initialises and keeps it in titleId, so the string manager must be able to
 * answer before any tab is first touched.
 */
package com.daldalor.fan_engine.api.models.instadium;

import com.daldalor.fan_engine.managers.AppStringManager;

public enum StadiumTabEnum {

    TAB_FAN_STREAM(AppStringManager.INSTANCE.getString("fanstream.title")),
    TAB_CHALLENGES(AppStringManager.INSTANCE.getString("challenges.title")),
    TAB_TRIVIA(AppStringManager.INSTANCE.getString("trivia.title")),
    TAB_RANKINGS(AppStringManager.INSTANCE.getString("superfans.title"));

    public String titleId;

    StadiumTabEnum(String titleId) {
        this.titleId = titleId;
    }

    public String getTitleId() {
        return titleId;
    }
}
