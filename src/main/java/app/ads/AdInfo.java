/*
 * Holds an ad's title, body and url; the constructor keeps only these three arguments.
 */
package app.ads;

public class AdInfo {
    public String title,body,url;
    public AdInfo(String placement, String title, String body, String url, String title_size, String body_size, String icon_Size, Boolean status){
        this.title = title;
        this.body = body;
        this.url = url;
    }
}
