package com.esri.adf.web.ags.data.gp;

import com.esri.arcgisws.JobMessage;

public class GPJobMessage {
    JobMessage jobMessage;
    private static String separator = decodeString("".toCharArray());
    
    public GPJobMessage(JobMessage jobMessage) {
        this.jobMessage = jobMessage;
    }
    
    public JobMessage getJobMessage() {
        return jobMessage;
    }
    
    public void setJobMessage(JobMessage jobMessage) {
        this.jobMessage = jobMessage;
    }
    
    public String getDisplayText() {
        if (jobMessage == null)
            return "";
        
        StringBuffer sb = new StringBuffer();
        
        String messageType = GPUtil.getJobMessageTypeText(jobMessage.getMessageType());
        if (messageType != null)
            sb.append(messageType).append(separator);
        
        sb.append(jobMessage.getMessageDesc());
        
        return sb.toString();
    }
    
    public String toString() {
        return getDisplayText();
    }

    private static String decodeString(char[] chars) {
        int n = 0, v = chars.length;
        while (n < v) {
            switch (n % 5) {
            case 0: {
                chars[n] ^= 95;
                break;
            }            
            case 1: {
                chars[n] ^= 11;
                break;
            }            
            case 2: {
                chars[n] ^= 58;
                break;
            }
            case 3: {
                chars[n] ^= 23;
                break;
            }
            default: {
                chars[n] ^= 35;
                break;
            }
            }
            ++n;
            v = chars.length;
        }
        return new String(chars).intern();
    }
}
