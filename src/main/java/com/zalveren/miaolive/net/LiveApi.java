/*
 * Static entry points for the app's server calls, grouped as follows, configuration, users and
 * accounts, guards, gifts, payment, rooms and fans groups. Each method names an endpoint on one of
 * the ServerUrls hosts (getBroadUrl, getTwUrl or getPayUrl), adds its parameters, and picks
 * asResponse, asResponseList or asResponsePageList to match the shape of the data. Most calls send
 * the logged-in user's index through myIdx, which is read when the method is called. Apart from
 * reportNoNetwork, which subscribes by itself, every method returns the stream for the caller to
 * subscribe. Only the methods marked switch to the main thread, so callers of the others pick the
 * thread themselves.
 */
package com.zalveren.miaolive.net;

import com.android.billingclient.api.Purchase;
import com.tg.base.model.PageList;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.manager.FansManager;
import com.zalveren.miaolive.manager.SkinManager;
import com.zalveren.miaolive.model.AppConfig;
import com.zalveren.miaolive.model.BlindBox;
import com.zalveren.miaolive.model.BlindBoxNewPreViewData;
import com.zalveren.miaolive.model.ChatRoomFollowInfo;
import com.zalveren.miaolive.model.CheckRoom;
import com.zalveren.miaolive.model.Custom;
import com.zalveren.miaolive.model.EmojiBean;
import com.zalveren.miaolive.model.FamilyAnchorInfo;
import com.zalveren.miaolive.model.Fans;
import com.zalveren.miaolive.model.FansGroupList;
import com.zalveren.miaolive.model.FollowCode;
import com.zalveren.miaolive.model.GameCenterInfo;
import com.zalveren.miaolive.model.GiftList;
import com.zalveren.miaolive.model.Guard;
import com.zalveren.miaolive.model.GuardListInfo;
import com.zalveren.miaolive.model.LevelReward;
import com.zalveren.miaolive.model.LiveRoomManage;
import com.zalveren.miaolive.model.NewGame;
import com.zalveren.miaolive.model.Online;
import com.zalveren.miaolive.model.PageFollowPushList;
import com.zalveren.miaolive.model.PasswordInfo;
import com.zalveren.miaolive.model.PropsList;
import com.zalveren.miaolive.model.PwdRoomGiftTime;
import com.zalveren.miaolive.model.RankPartyConfig;
import com.zalveren.miaolive.model.RecommendedAnchor;
import com.zalveren.miaolive.model.RedPacketLuck;
import com.zalveren.miaolive.model.RedPacketPreList;
import com.zalveren.miaolive.model.RoomPictureInfo;
import com.zalveren.miaolive.model.Share;
import com.zalveren.miaolive.model.TaskActiveListData;
import com.zalveren.miaolive.model.ThirdUser;
import com.zalveren.miaolive.model.TwAppConfig;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.UserInfo;
import com.zalveren.miaolive.model.UserPhoto;
import com.zalveren.miaolive.model.VoiceChatChannelHistory;
import com.zalveren.miaolive.model.im.ActiveCenterData;
import com.zalveren.miaolive.order.PayType;
import com.zalveren.miaolive.ui.multiplayervideo.model.ChatRoomManagerInfo;
import com.zalveren.miaolive.util.ServerUrls;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * The app's HTTP API. Reads are GET requests (signed by the param-assembly hook), changes go as encrypted JSON
 * (postEncryptJson), uploads as multipart forms; every answer is a {code, data, msg, keyflag} Response parsed by
 * ResponseParser into the model the caller gets.
 */
public class LiveApi {

    /**
     * Read fresh on every call, so a request carries whoever is logged in when the method runs,
     * not when the stream is subscribed; it needs User.get() to return a user.
     */
    private static int myIdx() {
        return User.get().getIdx();
    }

    // ---- follows ----

    public static Observable<FollowCode> followUser(int toUserIdx, int type) {
        // type is sent as given; only 1 and 2 touch FansManager. That update runs in doOnNext
        // before observeOn, so it happens only after a successful parse and on the thread that
        // delivers the response, and an error leaves the local set as it was.
        return TypedFactory.parseE(ServerUrls.getBroadUrl("/Fans/FollowUser"))
                .add("useridx", myIdx()).add("toUseridx", toUserIdx).add("type", type)
                .asResponse(FollowCode.class)
                .doOnNext(followCode -> {
                    // the answered follow or unfollow goes into the set every "is this user followed" check reads
                    if (type == 1) FansManager.getInstance().addFan(toUserIdx, toUserIdx);
                    else if (type == 2) FansManager.getInstance().removeFan(toUserIdx);
                })
                .observeOn(AndroidSchedulers.mainThread()); // the callers show the answer directly
    }

    public static Observable<String> followOperation(int toUserIdx, int type, int source) {
        // Like followUser but with a source field. It neither updates FansManager nor switches
        // threads, so a caller that needs the local follow set to stay current must update it
        // itself.
        return TypedFactory.parseE(ServerUrls.getBroadUrl("/Fans/FollowOperation"))
                .add("useridx", myIdx()).add("toUseridx", toUserIdx).add("type", type).add("source", source)
                .asResponse(String.class);
    }

    /** Follows (type 1) or unfollows (type 2) a multi room; the result code comes back as the error's message. */
    public static Observable<Object> sendRoomAction(int type, int roomId) {
        // The path comes from the constant ServerUrls.flotlmPath, not a literal, so the route
        // changes only there; Object.class leaves the data untyped because nothing in it is read
        // here.
        return TypedFactory.parseE(ServerUrls.getBroadUrl(ServerUrls.flotlmPath))
                .add("useridx", myIdx()).add("roomid", roomId).add("type", type)
                .asResponse(Object.class);
    }

    /** Follows (type 1) or unfollows (type 2) a voice room, as sendRoomAction. */
    public static Observable<Object> sendRoomTypeAction(int type, int roomId) {
        // Differs from sendRoomAction only in the path constant, flotvmPath; the parameters and
        // the parsing are the same.
        return TypedFactory.parseE(ServerUrls.getBroadUrl(ServerUrls.flotvmPath))
                .add("useridx", myIdx()).add("roomid", roomId).add("type", type)
                .asResponse(Object.class);
    }

    public static Observable<String> setFollowPushAnchor(int toUserIdx, int status) {
        // status is passed through unchecked, and the answer's data is read as a plain String.
        return TypedFactory.parseE(ServerUrls.getBroadUrl("/Fans/SetFollowPush"))
                .add("useridx", myIdx()).add("toUseridx", toUserIdx).add("status", status)
                .asResponse(String.class);
    }

    public static Observable<PageFollowPushList> getFollowPushList(int page) {
        // Returns the server's page model PageFollowPushList whole, unlike getFansList, which goes
        // through asResponsePageList.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Fans/FollowPushList"))
                .add("useridx", myIdx()).add("page", page)
                .asResponse(PageFollowPushList.class);
    }

    public static Observable<PageList<Fans>> getFansList() {
        // Sends no page number, so every call asks for the same list; asResponsePageList wraps the
        // items in a PageList.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Fans/FansList"))
                .add("useridx", myIdx())
                .asResponsePageList(Fans.class);
    }

    // ---- configuration ----

    public static Observable<AppConfig> getAppConfig() {
        // Sends no parameters and never calls myIdx, so it gives the same config for every user
        // and needs no login.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/config/AppConfig")).asResponse(AppConfig.class);
    }

    public static Observable<TwAppConfig> getTwAppConfig() {
        // The only call here that uses the host from ServerUrls.getTwUrl instead of getBroadUrl.
        return TypedFactory.parseD(ServerUrls.getTwUrl("/config/TwAppConfig")).asResponse(TwAppConfig.class);
    }

    public static Observable<String> getConfigText() {
        // The data comes back as raw text, and parsing it is left to the caller.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/config/ConfigText")).asResponse(String.class);
    }

    public static Observable<GameCenterInfo> getGoingGmFlag() {
        // Unlike getAppConfig, it sends the user's index, so the answer is asked for per user.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/config/GameCenter"))
                .add("useridx", myIdx())
                .asResponse(GameCenterInfo.class);
    }

    public static Single<SkinManager.Tab> getSkin() {
        // singleOrError turns the stream into a Single that fails with NoSuchElementException when
        // no item comes and with IllegalArgumentException when more than one does.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/config/Skin"))
                .asResponse(SkinManager.Tab.class).singleOrError();
    }

    public static Observable<List<EmojiBean>> getVoiceExpression() {
        // The data must be a JSON array, since the list form parses each element as an EmojiBean.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/config/VoiceExpression")).asResponseList(EmojiBean.class);
    }

    public static Observable<List<RankPartyConfig>> getPartyRankConfigs() {
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/config/PartyRankConfig")).asResponseList(RankPartyConfig.class);
    }

    public static <T> Observable<T> getAdCenter(Class<T> type) {
        // The caller passes the model class, so one endpoint can be read into different types
        // without a method for each.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/config/AdCenter"))
                .add("useridx", myIdx())
                .asResponse(type);
    }

    /** The customer-service contacts. */
    public static Observable<Custom> getOfficialInfo(int index) {
        // index is the only parameter; no user index is sent.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/config/OfficialInfo"))
                .add("index", index)
                .asResponse(Custom.class);
    }

    /** Reports a failure (e.g. a failed login) to the server; the answer is not waited for. */
    public static void reportNoNetwork(String content) {
        // Fire-and-forget: the two empty lambdas drop the answer and swallow errors, and having an
        // error handler keeps RxJava from passing an OnErrorNotImplementedException to its global
        // handler. The Disposable is thrown away, so the request cannot be cancelled.
        TypedFactory.parseE(ServerUrls.getBroadUrl("/config/ReportError"))
                .add("useridx", myIdx()).add("content", content)
                .asResponse(String.class)
                .subscribe(result -> {
                }, error -> {
                });
    }

    public static Observable<PropsList> getPropsInfo() {
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Prop/PropsInfo"))
                .add("useridx", myIdx())
                .asResponse(PropsList.class);
    }

    // ---- users and accounts ----

    public static Observable<Online> getOnlineInfoByUser(int userIdx) {
        // Takes any user's index, not only the logged-in user's, and sends it as useridx.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Room/OnlineInfo"))
                .add("useridx", userIdx)
                .asResponse(Online.class)
                .observeOn(AndroidSchedulers.mainThread()); // the callers show the answer directly
    }

    public static Observable<UserInfo> getUserInfoWithPlatform(int userIdx, int platform) {
        // userIdx may be any user, and platform is forwarded unchanged.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/UserInfo/UserInfo"))
                .add("useridx", userIdx).add("platform", platform)
                .asResponse(UserInfo.class);
    }

    public static Observable<UserInfo> getUserInfoDetail(int userIdx, int platform, int roomType) {
        // Sends both the viewer (myIdx as useridx) and the viewed user (toUseridx), along with
        // platform and the room type.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/UserInfo/UserInfoDetail"))
                .add("useridx", myIdx()).add("toUseridx", userIdx).add("platform", platform).add("roomtype", roomType)
                .asResponse(UserInfo.class);
    }

    public static Observable<UserInfo> getUserInfo() {
        // A shortcut for the logged-in user's profile with platform 1; it adds no handling of its
        // own to getUserInfoWithPlatform.
        return getUserInfoWithPlatform(myIdx(), 1);
    }

    public static Observable<UserInfo> getMineInfo() {
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/UserInfo/MineInfo"))
                .add("useridx", myIdx())
                .asResponse(UserInfo.class);
    }

    /** Uploads the photo of a slot (0 is the avatar); the answer is the user's photos by slot. */
    public static Observable<List<UserPhoto>> uploadUserPhoto(int position, File file) {
        // create is the builder that takes addFile; the file goes out under the field name photo,
        // as in every upload here.
        return TypedFactory.create(ServerUrls.getBroadUrl("/UserInfo/UploadPhoto"))
                .add("useridx", myIdx()).add("position", position).addFile("photo", file)
                .asResponseList(UserPhoto.class);
    }

    public static Observable<PasswordInfo> changePassword(int userIdx, String oldPwd, String newPwd, String confirmPwd) {
        // userIdx comes from the caller, not from myIdx, and confirmPwd is sent next to newPwd as
        // is, with no comparison made here.
        return TypedFactory.parseE(ServerUrls.getBroadUrl("/Account/ChangePassword"))
                .add("useridx", userIdx).add("oldPwd", oldPwd).add("newPwd", newPwd).add("confirmPwd", confirmPwd)
                .asResponse(PasswordInfo.class)
                .observeOn(AndroidSchedulers.mainThread()); // the callers show the answer directly
    }

    /** Sets a new password by phone and SMS code; "success" on success, the error code as the error's message. */
    public static Observable<String> forgetPassword(String phone, String smsCode, String password, String countryCode) {
        // Never calls myIdx, so it works with no user logged in; countryCode goes out as
        // telAreaNo.
        return TypedFactory.parseE(ServerUrls.getBroadUrl("/Account/ForgetPassword"))
                .add("tel", phone).add("smsCode", smsCode).add("pwd", password).add("telAreaNo", countryCode)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread()); // the callers show the answer directly
    }

    public static Observable<ThirdUser> quickLoginThirdUser(String processId, String token, String authCode) {
        // Also independent of the logged-in user; processId, token and authCode are passed through
        // untouched.
        return TypedFactory.parseE(ServerUrls.getBroadUrl("/Account/QuickLogin"))
                .add("processId", processId).add("token", token).add("authCode", authCode)
                .asResponse(ThirdUser.class)
                .observeOn(AndroidSchedulers.mainThread()); // the callers show the answer directly
    }

    public static Observable<ThirdUser> smsLogin(String smsCode, String phone) {
        // The parameter order is smsCode first and phone second, the reverse of forgetPassword, so
        // swapped arguments still compile and send wrong values.
        return TypedFactory.parseE(ServerUrls.getBroadUrl("/Account/SmsLogin"))
                .add("tel", phone).add("smsCode", smsCode)
                .asResponse(ThirdUser.class)
                .observeOn(AndroidSchedulers.mainThread()); // the callers show the answer directly
    }

    /** The devices the user logged in on, as a JSON object of name to value. */
    public static Observable<String> getLoginDevice(int userIdx) {
        // The data is returned as raw JSON text for the caller to parse.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Account/LoginDevice"))
                .add("useridx", userIdx)
                .asResponse(String.class);
    }

    public static Observable<String> checkLogOut(int step, String reason) {
        // step and reason are forwarded unchanged; the answer's data is read as a String.
        return TypedFactory.parseE(ServerUrls.getBroadUrl("/Account/CheckLogOut"))
                .add("useridx", myIdx()).add("step", step).add("reason", reason)
                .asResponse(String.class);
    }

    // ---- guards ----

    public static Observable<GuardListInfo> getGuardListByType(int userIdx, int type) {
        // Uses the caller's userIdx, so it can list the guards of any user, filtered by type.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/guard/GuardList"))
                .add("useridx", userIdx).add("type", type)
                .asResponse(GuardListInfo.class);
    }

    public static Observable<List<Guard>> getMyGuards(int userIdx) {
        // Also takes userIdx from the caller; the data must be a JSON array of Guard.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/guard/MyGuards"))
                .add("useridx", userIdx)
                .asResponseList(Guard.class)
                .observeOn(AndroidSchedulers.mainThread()); // the callers show the answer directly
    }

    // ---- gifts, boxes and rewards ----

    public static Observable<GiftList> getGiftCenter() {
        // GiftCenter, GiftList and PackageGiftList all parse into GiftList, but getGiftList alone
        // does not switch to the main thread.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Gift/GiftCenter"))
                .add("useridx", myIdx())
                .asResponse(GiftList.class)
                .observeOn(AndroidSchedulers.mainThread()); // the callers show the answer directly
    }

    /** The gifts the user holds (prop gifts). */
    public static Observable<GiftList> getGiftList() {
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Gift/GiftList"))
                .add("useridx", myIdx())
                .asResponse(GiftList.class);
    }

    public static Observable<GiftList> getPackageGiftList() {
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Gift/PackageGiftList"))
                .add("useridx", myIdx())
                .asResponse(GiftList.class)
                .observeOn(AndroidSchedulers.mainThread()); // the callers show the answer directly
    }

    public static Observable<PwdRoomGiftTime> getPwdRoomGiftConfig() {
        // Sends no parameters, so every user gets the same config.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Gift/PwdRoomGiftConfig")).asResponse(PwdRoomGiftTime.class);
    }

    public static Observable<BlindBoxNewPreViewData> getBlindBoxPreview(int type) {
        // type is the only parameter, so the preview is not tied to the user.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/BlindBox/Preview"))
                .add("type", type)
                .asResponse(BlindBoxNewPreViewData.class)
                .observeOn(AndroidSchedulers.mainThread()); // the callers show the answer directly
    }

    public static Observable<BlindBox> getBlindBox(int type) {
        // Unlike getBlindBoxPreview, it also sends the user's index, so the answer is per user.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/BlindBox/Info"))
                .add("useridx", myIdx()).add("type", type)
                .asResponse(BlindBox.class);
    }

    public static Observable<List<LevelReward>> upLevelReward(int userIdx, int level) {
        // Answers a list of rewards for the given level, taking the user's index from the caller.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Task/UpLevelReward"))
                .add("useridx", userIdx).add("level", level)
                .asResponseList(LevelReward.class);
    }

    public static Observable<LevelReward> getGiftBoxReward(int userIdx, int level) {
        // Same parameters as upLevelReward, but it goes through parseE and is answered with a
        // single LevelReward instead of a list.
        return TypedFactory.parseE(ServerUrls.getBroadUrl("/Task/GiftBoxReward"))
                .add("useridx", userIdx).add("level", level)
                .asResponse(LevelReward.class);
    }

    public static Observable<TaskActiveListData> getLuxuryTaskState(int userIdx) {
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Task/LuxuryTaskState"))
                .add("useridx", userIdx)
                .asResponse(TaskActiveListData.class);
    }

    public static Observable<RedPacketLuck> getRedPacketLuck(Long redId) {
        // redId is a boxed Long, not an int, so ids beyond the int range fit.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/RedPacket/Luck"))
                .add("useridx", myIdx()).add("redid", redId)
                .asResponse(RedPacketLuck.class);
    }

    public static Observable<RedPacketPreList> getRedPacketPreList() {
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/RedPacket/PreList"))
                .add("useridx", myIdx())
                .asResponse(RedPacketPreList.class)
                .observeOn(AndroidSchedulers.mainThread()); // the callers show the answer directly
    }

    // ---- payment ----

    public static <T> Observable<T> createOrder(int id, int privilegedId, PayType payType, Class<T> orderType) {
        // Goes to the pay host. payType.name() sends the enum constant's Java name, so renaming a
        // PayType constant changes what the server receives; the caller passes the class the order
        // is parsed into.
        return TypedFactory.parseE(ServerUrls.getPayUrl("/pay/CreateOrder"))
                .add("useridx", myIdx()).add("id", id).add("privilegedId", privilegedId).add("payType", payType.name())
                .asResponse(orderType);
    }

    /** Turns an in-app purchase into an order; the error code "130" means the order exists already. */
    public static Observable<String> createGooglePayOrder(int userIdx, Purchase purchase) {
        // Takes userIdx from the caller instead of reading myIdx; the order id, purchase token and
        // product ids are read from the Purchase when the method runs.
        return TypedFactory.parseE(ServerUrls.getPayUrl("/pay/GooglePayOrder"))
                .add("useridx", userIdx).add("orderId", purchase.getOrderId())
                .add("purchaseToken", purchase.getPurchaseToken()).add("skus", purchase.getSkus())
                .asResponse(String.class);
    }

    /** Hands the token of a subscription purchase to the server. */
    public static Observable<String> getGooglePayToken(Purchase purchase) {
        // Sends the same Purchase fields as createGooglePayOrder, but for the logged-in user and
        // to a different endpoint.
        return TypedFactory.parseE(ServerUrls.getPayUrl("/pay/GooglePayToken"))
                .add("useridx", myIdx()).add("orderId", purchase.getOrderId())
                .add("purchaseToken", purchase.getPurchaseToken()).add("skus", purchase.getSkus())
                .asResponse(String.class);
    }

    // ---- rooms ----

    /** The follow state and the admins of a multi room. */
    public static Observable<ChatRoomFollowInfo> getRoomInfo(int roomId) {
        // multiRoomAdminPath selects the multi-room route; getChatRoomFollowInfo is the voice-room
        // twin and also sends type.
        return TypedFactory.parseD(ServerUrls.getBroadUrl(ServerUrls.multiRoomAdminPath))
                .add("useridx", myIdx()).add("roomid", roomId)
                .asResponse(ChatRoomFollowInfo.class);
    }

    /** The follow state and the admins of a voice room. */
    public static Observable<ChatRoomFollowInfo> getChatRoomFollowInfo(int roomId, int type) {
        return TypedFactory.parseD(ServerUrls.getBroadUrl(ServerUrls.voiceRoomAdminPath))
                .add("useridx", myIdx()).add("roomid", roomId).add("type", type)
                .asResponse(ChatRoomFollowInfo.class);
    }

    public static Single<ChatRoomFollowInfo> getRoomCardInfo(int roomId, int type) {
        // Returns a Single, so the subscriber gets an error when no item comes.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/VoiceRoom/RoomCardInfo"))
                .add("useridx", myIdx()).add("roomid", roomId).add("type", type)
                .asResponse(ChatRoomFollowInfo.class).singleOrError();
    }

    public static Single<List<ChatRoomManagerInfo>> getChatRoomManagers(int roomId, int roomType) {
        // The whole list arrives as one Single item, parsed element by element into
        // ChatRoomManagerInfo.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/MultiRoom/ChatRoomManagers"))
                .add("useridx", myIdx()).add("roomid", roomId).add("roomtype", roomType)
                .asResponseList(ChatRoomManagerInfo.class).singleOrError();
    }

    public static Single<String> uploadRoomPhoto(int roomId, File file) {
        // The path comes from ServerUrls.multiRoomPicUploadPath, while voiceRoomPicUpload uses a
        // literal; both send the file as photo and answer a String as a Single.
        return TypedFactory.create(ServerUrls.getBroadUrl(ServerUrls.multiRoomPicUploadPath))
                .add("useridx", myIdx()).add("roomid", roomId).addFile("photo", file)
                .asResponse(String.class).singleOrError();
    }

    public static Single<String> voiceRoomPicUpload(int roomId, File file) {
        return TypedFactory.create(ServerUrls.getBroadUrl("/VoiceRoom/RoomPicUpload"))
                .add("useridx", myIdx()).add("roomid", roomId).addFile("photo", file)
                .asResponse(String.class).singleOrError();
    }

    public static Observable<List<RoomPictureInfo>> getRoomPictureList(int flag, int roomId, int roomType) {
        // Sends no user index; flag is forwarded unchanged along with the room id and type.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Room/PictureList"))
                .add("flag", flag).add("roomid", roomId).add("roomtype", roomType)
                .asResponseList(RoomPictureInfo.class);
    }

    public static Observable<RoomPictureInfo> uploadRoomPicture(File file, int roomId, int roomType, String roomName) {
        // roomName travels with the file, and the answer is parsed as one RoomPictureInfo.
        return TypedFactory.create(ServerUrls.getBroadUrl("/Room/PictureUpload"))
                .add("useridx", myIdx()).add("roomid", roomId).add("roomtype", roomType).add("roomName", roomName)
                .addFile("photo", file)
                .asResponse(RoomPictureInfo.class);
    }

    /** Deletes the pictures whose album ids are listed, comma-separated. */
    public static Observable<String> deleteRoomPicture(int roomId, String albumIds, int roomType) {
        // albumIds goes out as one string in the albumid field; the list is not split here.
        return TypedFactory.parseE(ServerUrls.getBroadUrl("/Room/PictureDelete"))
                .add("useridx", myIdx()).add("roomid", roomId).add("albumid", albumIds).add("roomtype", roomType)
                .asResponse(String.class);
    }

    public static Observable<Share> getRoomShareInfo(int roomId, int userIdx) {
        // roomId and userIdx are sent as given; the user is not forced to be the logged-in one.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Share/RoomShareInfo"))
                .add("roomid", roomId).add("useridx", userIdx)
                .asResponse(Share.class);
    }

    public static Observable<Share> getShareIndex(int roomId, int shareIdx) {
        // Sends shareIdx instead of a user index, with the room id.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Share/ShareIndex"))
                .add("roomid", roomId).add("shareidx", shareIdx)
                .asResponse(Share.class);
    }

    public static Observable<Share> getVoiceRoomShareInfo(int roomId, int userIdx) {
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Share/VoiceRoomShareInfo"))
                .add("roomid", roomId).add("useridx", userIdx)
                .asResponse(Share.class);
    }

    /** The user's own room, used to decide whether a lottery can be made. */
    public static Observable<CheckRoom> checkRoomExists(int userIdx) {
        // Takes userIdx from the caller, not from myIdx.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Room/CheckRoom"))
                .add("useridx", userIdx)
                .asResponse(CheckRoom.class);
    }

    public static Observable<LiveRoomManage> getMyLiveRoom() {
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Room/MyLiveRoom"))
                .add("useridx", myIdx())
                .asResponse(LiveRoomManage.class);
    }

    /** The rooms an agent recommends for recharging, as a JSON array. */
    public static Observable<String> getPayAdviceRoom() {
        // Returns the raw JSON array text; parsing is left to the caller.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Room/PayAdviceRoom"))
                .add("useridx", myIdx())
                .asResponse(String.class);
    }

    public static Observable<List<RecommendedAnchor>> getRecommendedAnchors() {
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Room/RecommendedAnchors"))
                .add("useridx", myIdx())
                .asResponseList(RecommendedAnchor.class);
    }

    /** The push addresses a stream url resolves to. */
    public static Observable<List<String>> resolveBsPushUrls(String pushUrl) {
        // pushUrl is sent as the url parameter, and the answer is a list of address strings.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/live/BsPushUrls"))
                .add("url", pushUrl)
                .asResponseList(String.class);
    }

    /** "1" when the game guide should pop up in the room. */
    public static Observable<String> getGameRoomPopout(int userIdx) {
        // A plain string, which the caller compares with "1".
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Game/GameRoomPopout"))
                .add("useridx", userIdx)
                .asResponse(String.class);
    }

    /** The room games' configuration, kept as JSON text. */
    public static Observable<String> getGameRoomList() {
        // The configuration stays JSON text; no parameters are sent.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Game/GameRoomList")).asResponse(String.class);
    }

    public static Observable<List<NewGame>> getNewGameList() {
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Game/NewGameList")).asResponseList(NewGame.class);
    }

    public static Observable<VoiceChatChannelHistory> getVoiceChatChannelHistory() {
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/VoiceRoom/ChatChannelHistory"))
                .add("useridx", myIdx())
                .asResponse(VoiceChatChannelHistory.class)
                .observeOn(AndroidSchedulers.mainThread()); // the callers show the answer directly
    }

    public static Observable<PageList<FamilyAnchorInfo>> getFamilyAnchors(int page) {
        // Parsed as a page list and switched to the main thread, unlike getActiveCenterList.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Family/FamilyAnchors"))
                .add("useridx", myIdx()).add("page", page)
                .asResponsePageList(FamilyAnchorInfo.class)
                .observeOn(AndroidSchedulers.mainThread()); // the callers show the answer directly
    }

    public static Observable<PageList<ActiveCenterData>> getActiveCenterList(int page) {
        // Has no observeOn, so a caller that updates views must switch to the main thread itself.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/Active/ActiveCenterList"))
                .add("useridx", myIdx()).add("page", page)
                .asResponsePageList(ActiveCenterData.class);
    }

    // ---- fans groups ----

    public static Observable<String> clearInvalidFansData(int userIdx) {
        // Goes through parseE and takes userIdx from the caller, not from myIdx.
        return TypedFactory.parseE(ServerUrls.getBroadUrl("/FansGroup/ClearInvalid"))
                .add("useridx", userIdx)
                .asResponse(String.class);
    }

    public static Observable<FansGroupList> getMyJoinedFansGroups(int userIdx, int page) {
        // page is forwarded unchanged, and the answer is the FansGroupList model, not a PageList.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/FansGroup/MyJoined"))
                .add("useridx", userIdx).add("page", page)
                .asResponse(FansGroupList.class);
    }

    /** Answers code 100 without data (an error carrying "100") when the join button is to be shown. */
    public static Observable<Object> getFansMedalButtonView(int userIdx) {
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/FansGroup/MedalButton"))
                .add("useridx", userIdx)
                .asResponse(Object.class);
    }

    public static Observable<FansGroupList> getFansGroupUsers(int anchorIdx, int page, int pageSize) {
        // The only call here that lets the caller set the page length, sent as pagesize.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/FansGroup/Users"))
                .add("anchoridx", anchorIdx).add("page", page).add("pagesize", pageSize)
                .asResponse(FansGroupList.class);
    }

    public static Observable<String> joinFansGroup(int userIdx, int anchorIdx, int roomId, int roomType) {
        // Sends both the joining user and the anchor, plus the room id and room type the join
        // happens in.
        return TypedFactory.parseE(ServerUrls.getBroadUrl("/FansGroup/Join"))
                .add("useridx", userIdx).add("anchoridx", anchorIdx).add("roomid", roomId).add("roomtype", roomType)
                .asResponse(String.class);
    }
}
