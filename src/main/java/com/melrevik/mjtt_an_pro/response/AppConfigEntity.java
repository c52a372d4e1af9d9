/*
 * Holds four integer settings for the rating prompt: its delay, trigger interval, trigger count
 * and the days before it shows again. Each has a getter and setter that only read or assign it,
 * unset values read 0, and no range is enforced.
 */
package com.melrevik.mjtt_an_pro.response;

/**
 * 应用配置相关
 */
public class AppConfigEntity {

  /**
   * 评星界面延迟
   */
  private int praise_window_delay;

  /**
   * 评星界面触发间隔
   */
  private int praise_window_interval;

  /**
   * 评星界面触发次数
   */
  private int praise_window_count;


  /**
   * 间隔多少天后重新显示
   */
  private int praise_window_reshow_days;


  /**
   * No unit is fixed for the delay or the interval here; the code that reads them decides how to
   * apply them.
   */
  public int getPraise_window_delay() {
    return praise_window_delay;
  }

  public void setPraise_window_delay(int praise_window_delay) {
    this.praise_window_delay = praise_window_delay;
  }

  public int getPraise_window_interval() {
    return praise_window_interval;
  }

  public void setPraise_window_interval(int praise_window_interval) {
    this.praise_window_interval = praise_window_interval;
  }

  public int getPraise_window_count() {
    return praise_window_count;
  }

  public void setPraise_window_count(int praise_window_count) {
    this.praise_window_count = praise_window_count;
  }

  public int getPraise_window_reshow_days() {
    return praise_window_reshow_days;
  }

  public void setPraise_window_reshow_days(int praise_window_reshow_days) {
    this.praise_window_reshow_days = praise_window_reshow_days;
  }
}
