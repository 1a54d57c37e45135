/*
 * Holds three public name lists with no logic; each is null until assigned.
 */
package unnamed;

import java.util.List;

/**
 * 服务端下发的名单：白名单、黑名单与灰名单。
 */
public class SettingsBundle {
    public List<String> whiteList;
    public List<String> blackList;
    public List<String> grayList;
}
