/*
 * Holds the backend addresses: every endpoint is built once, when the class is initialized, by
 * joining BASE_URL with a relative path. Other classes also append server-returned picture paths
 * straight onto BASE_URL.
 */
package com.example.loginwithfacebook.api_call;

/**
 * Addresses of the backend. BASE_URL is this machine, where stubs/stub/StubServer listens; pictures
 * come back as paths relative to it.
 */
public class UrlList {
    /**
     * The trailing slash here is the only separator. "api/like" joins to BASE_URL + "api/like", so
     * paths joined to it, including picture paths from the server, must not begin with a slash.
     * Changing this value moves every constant below with it.
     */
    public static final String BASE_URL = "http://localhost:8080/";
    public static final String POST_DRAFT = BASE_URL + "api/post_draft";
    public static final String DRAFT_LIST = BASE_URL + "api/draft_list";
    public static final String TAGGED_USER_LIST = BASE_URL + "api/tagged_user_list";
    public static final String POST_DATA = BASE_URL + "api/post_data";
    public static final String POST_SHOW_NOTIFICATION = BASE_URL + "api/show_notification";
    public static final String LIKE_URL = BASE_URL + "api/like";
    public static final String POST_DELETE = BASE_URL + "api/post_delete";
    public static final String TEXTURE_LIST = BASE_URL + "api/textures";
    public static final String DISCOVER_POSTS = BASE_URL + "api/discover_posts";
    public static final String POPULAR_POSTS = BASE_URL + "api/popular_posts";
    public static final String TIMELINE_POSTS = BASE_URL + "api/timeline_posts";
    public static final String SEARCH = BASE_URL + "api/search";
    public static final String FOLLOW = BASE_URL + "api/follow";
    public static final String USER_POSTS = BASE_URL + "api/user_posts";
    public static final String TAGGED_POSTS = BASE_URL + "api/tagged_posts";
    public static final String USER_DETAIL = BASE_URL + "api/user_detail";
    public static final String POST_DETAIL = BASE_URL + "api/post_detail";
    public static final String SHOW_COMMENTS = BASE_URL + "api/show_comments";
    public static final String POST_COMMENT = BASE_URL + "api/post_comment";
    public static final String SHOW_MESSAGES = BASE_URL + "api/show_messages";
    public static final String SEND_MESSAGE = BASE_URL + "api/send_message";
}
