/*
 * Part of the backend stand-in (BackendServer): the account actions of the older version's sign-in,
 * activation, register and password screens. The flags they change are the user's own
 * (BackendServer.User active, agreedPrivacy, password, tradePassword); the seeds inactive=MOBILE and
 * unagreed=MOBILE make a seeded user not yet activated, or not yet agreed to the privacy terms.
 */

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

public class Accounts implements BackendServer.Area {

    @Override
    public boolean seed(String name, String value) {
        if (name.equals("inactive")) {
            BackendServer.users.get(value).active = false;
        } else if (name.equals("unagreed")) {
            BackendServer.users.get(value).agreedPrivacy = false;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean action(HttpExchange ex, String action, Map<String, String> p) throws IOException {
        BackendServer.User user = BackendServer.sessionUser(p);
        switch (action) {
            case "SendVerifyCode": // the sign-in screen's register panel: top-level status and msg
                String phone = p.getOrDefault("Phone", "");
                String msg = !phone.matches("1\\d{10}") ? "请输入正确的手机号" : BackendServer.users.containsKey(phone) ? "该手机号已注册" : null;
                if (msg == null) {
                    String code = String.format("%06d", BackendServer.random.nextInt(1000000));
                    BackendServer.codes.put(phone, code);
                    BackendServer.log("SMS " + phone + " " + code);
                }
                BackendServer.send(ex, 200, "application/json", "{\"status\":" + (msg == null) + ",\"msg\":" + BackendServer.q(msg == null ? "验证码已发送" : msg) + "}");
                return true;
            case "QueryUserCellPhone": // the forgotten password's first step: the user name's mobile
                user = BackendServer.users.get(p.getOrDefault("userName", ""));
                BackendServer.result(ex, "{\"Status\":" + (user != null) + ",\"Msg\":" + BackendServer.q(user == null ? "该用户不存在" : "")
                        + ",\"Data\":{\"CellPhone\":" + BackendServer.q(user == null ? "" : user.mobile) + "}}");
                return true;
            case "agreePrivacy":
            case "ChangeLoginPassword":
            case "ChangeTradePassword":
            case "ModifyTradePassword":
                break;
            default:
                return false;
        }
        if (user == null) {
            BackendServer.status(ex, false, "登录已失效，请重新登录");
        } else if (action.equals("agreePrivacy")) { // read as {"Success":{Status, Msg}}
            user.agreedPrivacy = true;
            BackendServer.send(ex, 200, "application/json", "{\"Success\":{\"Status\":true,\"Msg\":\"\"}}");
        } else if (action.equals("ModifyTradePassword")) {
            boolean old = user.tradePassword.equals(p.get("oldTradePassword"));
            if (old) user.tradePassword = p.getOrDefault("tradePassword", "");
            BackendServer.status(ex, old, old ? "支付密码修改成功" : "原支付密码错误");
        } else if (p.getOrDefault("password", "").isEmpty() || !p.get("password").equals(p.get("againPassword"))) {
            BackendServer.status(ex, false, "两次输入的密码不一致");
        } else if (action.equals("ChangeLoginPassword")) { // activation: a password of one's own
            user.password = p.get("password");
            user.active = true;
            BackendServer.status(ex, true, "密码设置成功");
        } else {
            user.tradePassword = p.get("password");
            BackendServer.status(ex, true, "支付密码设置成功");
        }
        return true;
    }
}
