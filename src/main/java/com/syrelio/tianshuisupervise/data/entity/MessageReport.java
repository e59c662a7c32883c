/*
 * Payload shared by several reports. The totals are boxed Integers, so any pair that a given
 * response does not include stays null and must be checked before unboxing. lastTime and thisTime
 * hold key and value strings for the previous and current period, and either list is null when
 * absent.
 */
package com.syrelio.tianshuisupervise.data.entity;

import java.util.List;

/**
 * 三个报表共用：运营统计、学习任务统计、消息下发统计各自的两个合计，以及上期和本期的数据
 */
public class MessageReport {
    private Integer totalMileage;//运营总里程
    private Integer totalTrips;//营运总次数
    private Integer studyTotal;//总学习任务
    private Integer studyCount;//已学习任务
    private Integer messageTotal;//消息下发总数
    private Integer messageRead;//消息已读数
    private List<LastTimeDTO> lastTime;//上期
    private List<ThisTimeDTO> thisTime;//本期

    public Integer getTotalMileage() {
        return totalMileage;
    }

    public Integer getTotalTrips() {
        return totalTrips;
    }

    public Integer getStudyTotal() {
        return studyTotal;
    }

    public Integer getStudyCount() {
        return studyCount;
    }

    public Integer getMessageTotal() {
        return messageTotal;
    }

    public Integer getMessageRead() {
        return messageRead;
    }

    public List<LastTimeDTO> getLastTime() {
        return lastTime;
    }

    public List<ThisTimeDTO> getThisTime() {
        return thisTime;
    }

    /**
     * One key and value entry for the previous period. It has the same shape as ThisTimeDTO but is
     * a separate type, so the two period lists cannot be mixed without converting them.
     */
    public static class LastTimeDTO {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * One key and value entry for the current period. Both parts are strings, so numeric values
     * need parsing before use.
     */
    public static class ThisTimeDTO {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
