package com.b2c.model.common;

/**
 * Body of POST User/SignOut; its caller sends it empty.
 */
public class DeviceInfoData {
}
