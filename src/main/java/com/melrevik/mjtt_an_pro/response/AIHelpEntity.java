/*
 * Carries one help image string through a plain getter and setter that store and return it
 * unchanged.
 */
package com.melrevik.mjtt_an_pro.response;

/**
 * AI 帮助界面的图片内容
 */
public class AIHelpEntity {

  private String help_image;


  public String getHelp_image() {
    return help_image;
  }

  public void setHelp_image(String help_image) {
    this.help_image = help_image;
  }


}
