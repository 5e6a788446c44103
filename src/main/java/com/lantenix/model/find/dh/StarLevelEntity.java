/*
 * Holds eleven String values plus one boolean for one level record over BaseEntity, each behind a
 * plain accessor with no logic between fields. The Strings start as null and the boolean starts as
 * false.
 */
package com.lantenix.model.find.dh;

import com.lantenix.model.BaseEntity;

public class StarLevelEntity extends BaseEntity {
    private String description, givegold, gutoumoney, level, level_id, maxscore, medal
            , scorevalue, tiyantimes, tobest, totop;

    /**
     * Defaults to false and changes only through setOpen. Because the accessors are isOpen and
     * setOpen, bean tools see this property as open, not isOpen.
     */
    private boolean isOpen;

    public String getDescription() {
        return description;
    }

    public String getGivegold() {
        return givegold;
    }

    public String getGutoumoney() {
        return gutoumoney;
    }

    public String getLevel() {
        return level;
    }

    public String getLevel_id() {
        return level_id;
    }

    public String getMaxscore() {
        return maxscore;
    }

    public String getMedal() {
        return medal;
    }

    public String getScorevalue() {
        return scorevalue;
    }

    public String getTiyantimes() {
        return tiyantimes;
    }

    public String getTobest() {
        return tobest;
    }

    public String getTotop() {
        return totop;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGivegold(String givegold) {
        this.givegold = givegold;
    }

    public void setGutoumoney(String gutoumoney) {
        this.gutoumoney = gutoumoney;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    /**
     * No relation between maxscore and scorevalue is enforced; both are free text. Comparing them
     * needs parsing first, because String comparison orders "100" before "20".
     */
    public void setMaxscore(String maxscore) {
        this.maxscore = maxscore;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    /**
     * The parameter is named open while the field is isOpen, so the assignment needs no this
     * qualifier.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setScorevalue(String scorevalue) {
        this.scorevalue = scorevalue;
    }

    public void setTiyantimes(String tiyantimes) {
        this.tiyantimes = tiyantimes;
    }

    public void setTobest(String tobest) {
        this.tobest = tobest;
    }

    public void setTotop(String totop) {
        this.totop = totop;
    }
}
