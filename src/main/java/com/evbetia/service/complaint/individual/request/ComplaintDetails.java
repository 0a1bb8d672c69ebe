package com.evbetia.service.complaint.individual.request;

import com.evbetia.service.complaint.list.request.ComplaintList;

/**
 * One complaint of the details reply. It comes under the same "Complaints List" key as the list
 * rows and carries the same fields.
 */
public class ComplaintDetails extends ComplaintList {

}
