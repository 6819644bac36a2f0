/*
 * Gives each bindable property name a fixed integer id, from 0 for _all up to 22 for ybbBalance,
 * in alphabetical order. DataBinderMapperImpl.InnerBrLookup maps the same ids back to these names.
 * Adding, removing or renumbering a field here must be matched there, or convertBrIdToString
 * returns a wrong name or null.
 */
package com.garvebex.read.book.cafe.novel;

public class BR {
  public static final int _all = 0;

  public static final int accountId = 1;

  public static final int beenInvited = 2;

  public static final int choose = 3;

  public static final int feedAdType = 4;

  public static final int freePostCardNum = 5;

  public static final int invitationCode = 6;

  public static final int loginType = 7;

  public static final int memberType = 8;

  public static final int membershipExpiration = 9;

  public static final int newUser = 10;

  public static final int presenter = 11;

  public static final int readingGuideState = 12;

  public static final int sbBalance = 13;

  public static final int userAvatar = 14;

  public static final int userFirstBind = 15;

  public static final int userNickname = 16;

  public static final int userSite = 17;

  public static final int userStartupBeginTime = 18;

  public static final int userToken = 19;

  public static final int vm = 20;

  public static final int wechatName = 21;

  public static final int ybbBalance = 22;
}
