package com.ralrenor.mainlibrary.Android2Unity;

/**
 * Android与Unity通信用的常量
 */
public class Android2UnityConst {
    /**
     * Unity中接收Android消息的对象名称
     */
    public static String AndroidReceiver = "PlatformManager";

}
