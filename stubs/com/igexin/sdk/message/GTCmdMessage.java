// Stands in for Getui's GTCmdMessage (com.igexin.sdk.message): the result of a command to the push
// service.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
