/*
 * Plain package-private holder with no logic; each field stays null until assigned.
 */
package cn.com.garvalio.open_account;

/**
 * What step two collects before it posts payOpenacco.
 */
class OpenAccountInfo
{
  String workCode;
  String handset;
  String email;
  String address;
  String zipCode;
  String tradePassword;
  String expiryDate;
}
