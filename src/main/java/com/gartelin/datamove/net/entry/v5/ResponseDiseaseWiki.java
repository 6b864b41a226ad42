/*
 * Plain data holder for one wiki-style entry: content text, title, author name, id, a long time
 * value and a link. Each setter returns the same instance, so a value can be built in one
 * expression, such as new ResponseDiseaseWiki().setId(a).setTitle(b). Fields never set stay null,
 * or 0 for time.
 */
package com.gartelin.datamove.net.entry.v5;

public class ResponseDiseaseWiki {

    private String content;
    private String doctorName;
    private String id;
    private long time;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public ResponseDiseaseWiki setContent(String content) {
        this.content = content;
        return this;
    }

    public ResponseDiseaseWiki setDoctorName(String doctorName) {
        this.doctorName = doctorName;
        return this;
    }

    public ResponseDiseaseWiki setId(String id) {
        this.id = id;
        return this;
    }

    public ResponseDiseaseWiki setTime(long time) {
        this.time = time;
        return this;
    }

    public ResponseDiseaseWiki setTitle(String title) {
        this.title = title;
        return this;
    }

    public ResponseDiseaseWiki setUrl(String url) {
        this.url = url;
        return this;
    }
}
