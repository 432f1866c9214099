package dream11.guru.tech.model;

import java.util.ArrayList;

/**
 * The answer of every API call; status "1" carries data, "0" a message.
 */
public class ResponseModel {
    public String status, message, currentPage, totalIteam;
    public String appVersion, isForupdate, appUrl, updateMessage, shareUrl, shareMessage, isCricket;
    public String teamName1, teamName2;
    public ArrayList<CategoryModel> appList, homeSlider, cricketList, teamList;
    public ArrayList<NewsModel> newsList;
    public MatchDetails matchDetails;

    public static class MatchDetails {
        public String data;
    }
}
