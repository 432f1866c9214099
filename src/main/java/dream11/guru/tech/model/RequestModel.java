/*
 * Request parameters: a match id, or a page number held as a string.
 */
package dream11.guru.tech.model;

public class RequestModel {
    public String matchId;
    public String PAGE_NO;
}
