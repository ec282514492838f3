/*
 * Carries one match as seventeen immutable strings that the constructor sets once. Screens read
 * them through getters. GameDetailActivity builds its title from the two team names, and
 * PreviewFragment shows the detail text. The same type serves both the cricket and the football
 * lists.
 */
package com.team.app.models;

/**
 * One match, cricket or football. Image fields are file names in the admin panel's images folder:
 * match_image the free dream team, match_image_p the pro one, match_image_1 and match_image_2 the
 * team logos; an empty match_detail, match_image or match_image_p means it is not out yet.
 */
public class Cricket {

    private final String id;
    private final String match_id;
    private final String match_type;
    private final String match_status;
    private final String match_teamA;
    private final String match_teamB;
    private final String match_date;
    private final String match_time;
    private final String match_place;
    private final String match_image;
    private final String match_image_p;
    private final String match_image_1;
    private final String match_image_2;
    private final String match_quiz;
    private final String match_winner;
    private final String match_detail;
    private final String match_name;

    /**
     * Takes all seventeen values as strings in field order. The caller must keep that order, since
     * two swapped arguments still compile and silently land in the wrong fields.
     */
    public Cricket(String id, String match_id, String match_type, String match_status, String match_teamA,
                   String match_teamB, String match_date, String match_time, String match_place,
                   String match_image, String match_image_p, String match_image_1, String match_image_2,
                   String match_quiz, String match_winner, String match_detail, String match_name) {
        this.id = id;
        this.match_id = match_id;
        this.match_type = match_type;
        this.match_status = match_status;
        this.match_teamA = match_teamA;
        this.match_teamB = match_teamB;
        this.match_date = match_date;
        this.match_time = match_time;
        this.match_place = match_place;
        this.match_image = match_image;
        this.match_image_p = match_image_p;
        this.match_image_1 = match_image_1;
        this.match_image_2 = match_image_2;
        this.match_quiz = match_quiz;
        this.match_winner = match_winner;
        this.match_detail = match_detail;
        this.match_name = match_name;
    }

    /**
     * The tests tell matches apart by this id, for example "1" for the first cricket row and "3"
     * for the first football row.
     */
    public String getId() {
        return id;
    }

    public String getMatch_status() {
        return match_status;
    }

    /**
     * GameDetailActivity joins teamA and teamB with " vs ", so ENG and PAK give the title "ENG vs
     * PAK".
     */
    public String getMatch_teamA() {
        return match_teamA;
    }

    public String getMatch_teamB() {
        return match_teamB;
    }

    public String getMatch_date() {
        return match_date;
    }

    public String getMatch_place() {
        return match_place;
    }

    public String getMatch_image() {
        return match_image;
    }

    public String getMatch_image_p() {
        return match_image_p;
    }

    public String getMatch_image_1() {
        return match_image_1;
    }

    public String getMatch_image_2() {
        return match_image_2;
    }

    /**
     * PreviewFragment shows this text as it stands, so an empty value gives an empty preview.
     */
    public String getMatch_detail() {
        return match_detail;
    }

    public String getMatch_name() {
        return match_name;
    }
}
