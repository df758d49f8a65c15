/*
 * Wraps a message type and its content in a JSON object and delivers it to the Unity object named
 * in Android2UnityConst through UnityPlayer. A separate plain-string log channel reports failed
 * sends.
 */
package com.ralrenor.mainlibrary.Android2Unity;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class Android2Unity {
    /**
     * 发送Json消息给Unity
     * @param msgType 消息类型
     * @param content 消息内容
     */
    public static void SendMessageToUnity(String msgType,String content){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msgType",msgType);
            jsonObject.put("content",content);
            UnityPlayer.UnitySendMessage(Android2UnityConst.AndroidReceiver, "MessageFromAndroid", jsonObject.toString());
        }
        catch (Exception e){
            // A failed send is reported through the log channel, which builds no JSON.
            SendLogToUnity("SendMessageToUnity Failure :"+e);
        }
    }

    /**
     * 发送Log消息给Unity
     * @param log
     */
    public static void SendLogToUnity(String log){
        UnityPlayer.UnitySendMessage(Android2UnityConst.AndroidReceiver,"LogFromAndroid",log);
    }
}
