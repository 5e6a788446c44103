package com.lantenix.model.mail;

import java.util.Date;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * send mail
 */


public class SimpleMailSender {

	/**
	 * send HTML mail
	 */
	public static boolean sendHtmlMail(MailSenderInfo mailInfo) {
		// Every setting for the session, including host and port, comes from mailInfo; nothing is
		// defaulted here.
		Properties properties = mailInfo.getProperties();
		// An authenticator is attached only when isValidate() is true; otherwise the session
		// carries none and the user name and password are never read.
		Authenticator authenticator = mailInfo.isValidate() ? new MyAuthenticator(
				mailInfo.getUserName(), mailInfo.getPassword())
				: null;
		// Session.getDefaultInstance hands back the first session created in the JVM, so
		// properties or credentials passed on later calls may be ignored.
		Session session = Session.getDefaultInstance(properties, authenticator);
		try {
			// creat mail information
			MimeMessage mimeMessage = new MimeMessage(session);
			// creat mail sender address
			Address from = new InternetAddress(mailInfo.getFromAddress());
			mimeMessage.setFrom(from);
			// creat mail receiver address
			Address to = new InternetAddress(mailInfo.getToAddress());
			mimeMessage.setRecipient(Message.RecipientType.TO, to);
			// mail subject
			mimeMessage.setSubject(mailInfo.getSubject());
			// sent time
			mimeMessage.setSentDate(new Date());
			// creat MimeMultipart object
			Multipart multipart = new MimeMultipart();

			// component
			BodyPart bodyPart = new MimeBodyPart();
			// html
			bodyPart.setContent(mailInfo.getContent(),
					"text/html; charset=utf-8");
			// add component to Multipart
			multipart.addBodyPart(bodyPart);

			// The HTML part is wrapped in a multipart so the text/html content type with UTF-8
			// charset travels with the body.
			mimeMessage.setContent(multipart);

			// send the mail
			Transport.send(mimeMessage);
			// True means only that Transport.send returned without throwing.
			return true;
		} catch (MessagingException e) {
			// Failures are printed rather than rethrown; callers see only a false result and lose
			// the cause.
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * send simple mail
	 */
	public boolean sendTextMail(MailSenderInfo mailInfo) {
		// Same session setup as sendHtmlMail, but this method is an instance method while the HTML
		// one is static.
		Properties properties = mailInfo.getProperties();
		Authenticator authenticator = mailInfo.isValidate() ? new MyAuthenticator(
				mailInfo.getUserName(), mailInfo.getPassword())
				: null;
		Session session = Session.getDefaultInstance(properties, authenticator);
		try {
			// creat mail information
			MimeMessage mimeMessage = new MimeMessage(session);
			// creat mail sender address
			Address from = new InternetAddress(mailInfo.getFromAddress());
			mimeMessage.setFrom(from);
			// creat mail receiver address
			Address to = new InternetAddress(mailInfo.getToAddress());
			mimeMessage.setRecipient(Message.RecipientType.TO, to);
			// mail subject
			mimeMessage.setSubject(mailInfo.getSubject());
			// sent time
			mimeMessage.setSentDate(new Date());
			// mail message body
			String mailContent = mailInfo.getContent();
			// setText sends the content as plain text, so any markup in it appears literally.
			mimeMessage.setText(mailContent);
			// send mail
			Transport.send(mimeMessage);
			return true;
		} catch (MessagingException e) {
			e.printStackTrace();
			return false;
		}
	}

}
