/*
 * Lists three tabs, each paired with the Android string resource id of its title, exposed both as
 * a public field and through getTitleId.
 */
package com.daldalor.api.models;

import com.daldalor.R;

public enum BaseballTeamEnum {
    TAB_ROSTER(R.string.tab_roster), TAB_FULL_SCHEDULE(R.string.tab_schedule), TAB_GAME_SUMMARIES(R.string.tab_game_summaries);

    public int titleId;

    BaseballTeamEnum(int titleId) {
        this.titleId = titleId;
    }

    public int getTitleId() {
        return titleId;
    }

}
