/*
 * Gathers the SDK's persisted user and configuration values into one shared singleton, where each
 * var is delegated to APreference with a string key and a default value. Reads and writes go
 * through that delegate, so every caller sees the same stored entries.
 */
package com.tellerel.sdk.data

import com.tellerel.sdk.utils.atools.APreference

object KyzhSpDatas {


    /**
     * The keys run from "0" to "26" with no repeats, so a new entry needs an unused key.
     */
    var LOGIN_KEY by APreference("0","") //用户的登录uniqueKey

    var TOKEN by APreference("1","") //token
    //用户相关
    var username by APreference("2","") //用户名
    var userpwd by APreference("3","") //密码
    var userid by APreference("4","") //用户ID
    var usericon by APreference("5","") //用户icon
    var verified by APreference("6",false) //用户是否实名认证
    var realname by APreference("7","") //用户真名
    var receiveNotice by APreference("8",true) //用户是否接受通知
    var notificationBarNotice by APreference("9",true) //用户是否开启通知栏消息
    var pointNotice by APreference("10",true) //用户是否显示消息打点
    var autoUpdate by APreference("11",true) //用户是否自动检测更新
    var saveTraffic by APreference("12",true) //用户是否省流量

    var gameId by APreference("13","") //游戏id
    var userNickName by APreference("14","") //用户昵称
    /**
     * The only string entry whose default is not empty.
     */
    var BASEURL by APreference("15","http://www.sdk-host.example")
    var isKeepLogin by APreference("16",false)
    var APP_ID by APreference("17","")
    var PAY_PEY by APreference("18","")
    /**
     * The only Int entry here; it defaults to 0.
     */
    var STATUS_BAR by APreference("19", 0)
    var PRE_TOKEN by APreference("20", "")
    var PACKGAE_NAME by APreference("21", "")
    var idcard by APreference("22", "")
    var UID by APreference("23", "")
    var ISVIP by APreference("24", false)
    var QQ by APreference("25", "")
    var DownUrl by APreference("26", "")

}
