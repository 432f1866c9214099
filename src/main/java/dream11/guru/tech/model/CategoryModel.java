package dream11.guru.tech.model;

/**
 * One item of a list from the server: a match, a slider image, an app, a team or a notification's
 * target. The field names are the JSON keys.
 */
public class CategoryModel {
    public String screenNo, matchId, title, url, image, packagename;
    public String appName, signupBonus, minimumWithdraw, withdrawType, refrealCode, appLogo;
    public String team1Image, team2Image, team1Name, team2Name, seriesName, startDate, note, noteColor;
    public String isShowDetails, id, teamType;
}
